/*
 * Concrete binding for the register-now dialog that maps the inflated view tree into slots, then
 * fills the title, message and notice texts and configures the included button with fixed resource
 * ids. A dirty-flag word guarded by this object's monitor records pending work: invalidateAll sets
 * it and requests a rebind, and executeBindings takes and clears it. The button binding is
 * registered as a contained binding, so its pending state, invalidation, lifecycle owner and
 * execution follow this one.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class DialogRegisterNowBindingImpl extends DialogRegisterNowBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Five slots, where slot 0 is the root whose button_component include lands in slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[] {"button_component"}, new int[] {4}, new int[] {R.layout.button_component});
    sViewsWithIds = null;
  }

  private final LinearLayout mboundView0;

  private final TextView mboundView1;

  private final TextView mboundView2;

  // holds the calculated flags for DataBindings
  private long mDirtyFlags = -1L;

  public DialogRegisterNowBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DialogRegisterNowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 4 is the button include and slot 3 the notice text; the count of 1 is the single
    // observed local field, the button at local id 0.
    super(bindingComponent, root, 1, (ButtonComponentBinding) bindings[4], (TextView) bindings[3]
    );
    setContainedBinding(button);
    mboundView0 = (LinearLayout) bindings[0];
    mboundView0.setTag(null);
    mboundView1 = (TextView) bindings[1];
    mboundView1.setTag(null);
    mboundView2 = (TextView) bindings[2];
    mboundView2.setTag(null);
    noticeText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (button.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only bit 0x2 is set, the bit executeBindings checks before writing every resource.
      mDirtyFlags = 0x2L;
    }
    button.invalidateAll();
    requestRebind();
  }

  private boolean onChangeButton(ButtonComponentBinding ButtonBinding, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        // A button change marks bit 0x1, which executeBindings never tests, so it only leads to
        // running the button binding itself.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeButton((ButtonComponentBinding) object, fieldId);
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    button.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Accepts any variable id without storing it and reports it as handled.
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Copying and clearing under the lock lets changes arriving during the write-out mark work
      // for the next pass.
      mDirtyFlags = 0;
    }
    int ValueNotificationText = 0;
    int textRegisterWithDemoAccountToTrade = 0;
    int valueBgColor = 0;
    int valueStrokeColor = 0;
    int valueButtonText = 0;
    int ValueText = 0;

    // All values are constant resource ids, so they are assigned only on a full invalidation; with
    // only 0x1 set they stay 0 and both blocks are skipped.
    if ((dirtyFlags & 0x2L) != 0) {
      valueButtonText = R.string.register_now_button;
      textRegisterWithDemoAccountToTrade = R.string.register_now_message;
      valueStrokeColor = R.attr.buttonStrokeColor;
      ValueText = R.string.register_now_title;
      valueBgColor = R.drawable.button_background;
      ValueNotificationText = R.string.register_now_notice;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.button.setBackground(valueBgColor);
      this.button.setColorAttr(valueStrokeColor);
      this.button.setTextRes(valueButtonText);
      BindingAdapterKt.setTextResource(this.mboundView1, ValueText, null, null, null, null);
      BindingAdapterKt.setTextResource(this.mboundView2, textRegisterWithDemoAccountToTrade, null, null, null, null);
      BindingAdapterKt.setTextResource(this.noticeText, ValueNotificationText, null, null, null, null);
    }
    // Runs even when nothing here was dirty, so the button applies whatever its setters queued.
    ViewDataBinding.executeBindingsOn(button);
  }
  /* flag mapping
        flag 0 (0x1L): button
        flag 1 (0x2L): null
        flag mapping end*/
}
