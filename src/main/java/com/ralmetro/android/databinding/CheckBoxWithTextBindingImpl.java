/*
 * Binds a CheckboxModel to a clickable LinearLayout root and its TextView child. setModel sets bit
 * 0x4 and requests a rebind; changes to the model's checked and visible LiveData come through
 * onFieldChange as bits 0x1 and 0x2. executeBindings recomputes only values whose bits are set,
 * re-registering each LiveData on observer slots 0 and 1, and a click on the root reaches
 * handleClick through mCallback1.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ralmetro.android.BR;
import com.ralmetro.android.generated.callback.OnClickListener;

import ua.ralnorex.cosmos.ui.onboarding.steps.residence.CheckboxModel;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class CheckBoxWithTextBindingImpl extends CheckBoxWithTextBinding implements OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final LinearLayout mboundView0;
  private final TextView mboundView1;
  private final View.OnClickListener mCallback1;

  public CheckBoxWithTextBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private CheckBoxWithTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 reserves the observer slots used for model.checked (0) and model.visible (1).
    super(bindingComponent, root, 2
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Created once here; executeBindings attaches it only on a full rebind (0x8).
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the full-rebind bit 0x8; every mask in executeBindings includes it, so all
        // values are recomputed.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.a1 == variableId) {
      setModel((CheckboxModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(CheckboxModel Model) {
    this.model = Model;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    // Notifies observers of this binding under the model's BR id before scheduling the rebind.
    notifyPropertyChanged(BR.a1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object localFieldObj, int fieldId) {
    switch (localFieldId) {
        case 0: {
            return onChangeModelChecked((MutableLiveData) localFieldObj, fieldId);
        }
        case 1: {
            return onChangeModelVisible((MutableLiveData) localFieldObj, fieldId);
        }
    }
    return false;
  }
  private boolean onChangeModelChecked(MutableLiveData modelChecked, int fieldId) {
    // Only a change reported as BR.a counts; returning true makes the base class schedule a
    // rebind, false ignores it.
    if (fieldId == BR.a) {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
    }
    return false;
  }
  private boolean onChangeModelVisible(MutableLiveData modelVisible, int fieldId) {
    if (fieldId == BR.a) {
          synchronized(this) {
              mDirtyFlags |= 0x2L;
          }
          return true;
    }
    return false;
  }

  @Override
  public final void handleClick(int _unusedViewId, View _unusedView)  {
      // Reads the field once into a local; with no model set, a click does nothing.
      CheckboxModel localModel = model;

      if (localModel != null) {
        localModel.toggle();
      }
  }

  // 0x1: model.checked, 0x2: model.visible, 0x4: model, 0x8: full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CheckboxModel model = this.model;
    boolean modelVisibleValue = false;
    boolean modelCheckedValue;
    int modelTextId;

    // 0xd is checked, model or full (0x1|0x4|0x8), 0xe is visible, model or full, 0xc is model or
    // full; flags 0x2 from a visible change pass only 0xe, so only setVisible runs.
    if ((dirtyFlags & 0xfL) != 0) {
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData modelChecked = null;
            if (model != null) {
                modelChecked = model.getChecked();
            }
            // Registering a null LiveData drops any observer on slot 0, so a null model stops
            // tracking the old one.
            updateLiveDataRegistration(0, modelChecked);
            // safeUnbox turns a null value or a missing LiveData into false.
            modelCheckedValue = ViewDataBinding.safeUnbox(modelChecked != null ? (Boolean) modelChecked.getValue() : null);
        } else {
            modelCheckedValue = false;
        }
        // The text id is a plain getter, not LiveData, so it is re-read only when the model is
        // replaced or on a full rebind; a null model gives 0.
        modelTextId = (dirtyFlags & 0xcL) != 0 && model != null ? model.getTextId() : 0;
        if ((dirtyFlags & 0xeL) != 0) {
            LiveData modelVisible = null;
            if (model != null) {
                modelVisible = model.getVisible();
            }
            updateLiveDataRegistration(1, modelVisible);
            modelVisibleValue = ViewDataBinding.safeUnbox(modelVisible != null ? (Boolean) modelVisible.getValue() : null);
        }
    } else {
        modelCheckedValue = false;
        modelTextId = 0;
    }
    if ((dirtyFlags & 0xeL) != 0) {
        BindingAdapterKt.setVisible(this.mboundView0, modelVisibleValue);
    }
    if ((dirtyFlags & 0x8L) != 0) {
        this.mboundView0.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        this.mboundView0.setSelected(modelCheckedValue);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        // Fully qualified because the imported BindingAdapterKt is a different class with the same
        // simple name.
        ua.ralnorex.cosmos.base.BindingAdapterKt.setTextResource(this.mboundView1, modelTextId, null, null, null, null);
    }
  }
}
