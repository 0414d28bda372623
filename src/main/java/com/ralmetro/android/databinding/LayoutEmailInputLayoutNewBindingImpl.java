/*
 * Keeps an email MutableLiveData and the included onboarding input's edit text in step in both
 * directions. setLiveData sets bit 0x2, changes from the included binding set 0x1, and
 * invalidateAll sets 0x4 and also invalidates the included binding. Each pass first runs the
 * included binding's own bindings. It then copies the holder's value into the edit text when 0x2
 * or 0x4 is set, and installs the text watcher only on a full pass (0x4). The watcher writes each
 * edit back into whichever holder is set at that moment.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class LayoutEmailInputLayoutNewBindingImpl extends LayoutEmailInputLayoutNewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are 2 slots: 0 is the root and 1 the included onboarding input layout.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0,
        new String[] {"onboarding_input_layout"},
        new int[] {1},
        new int[] {R.layout.Sc});
    sViewsWithIds = null;
  }

  @NonNull
  private final android.view.View mboundView0;

  private long mDirtyFlags = -1L;

  public LayoutEmailInputLayoutNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LayoutEmailInputLayoutNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (OnboardingInputLayoutBinding) bindings[1]);
    // Links the included input binding to this one as its container.
    setContainedBinding(this.inputLayout);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 also makes the next pass install the watcher again.
      mDirtyFlags = 0x4L;
    }
    // The included binding is invalidated too, so its own views are rebuilt in the next pass.
    inputLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (inputLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.liveData == variableId) {
      // A non-null value that is not a MutableLiveData throws ClassCastException instead of
      // returning false.
      setLiveData((androidx.lifecycle.MutableLiveData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLiveData(@Nullable androidx.lifecycle.MutableLiveData liveData) {
    this.mLiveData = liveData;
    synchronized(this) {
      // Only 0x2 is set, so the next pass copies the new holder's value into the field but leaves
      // the watcher alone; the watcher finds the new holder by reading mLiveData itself.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.liveData);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    inputLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeInputLayout((OnboardingInputLayoutBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeInputLayout(OnboardingInputLayoutBinding inputLayout, int fieldId) {
    // Only whole-object changes of the included binding set bit 0x1; other property ids return
    // false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reading and clearing happen together under the lock, so a setter during this pass sets new
      // bits and causes another pass.
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData liveData = mLiveData;
    // The included field binds first, so the email text and its watcher set here are not
    // replaced by the included layout's own (model-less) text and watcher.
    executeBindingsOn(inputLayout);
    if ((dirtyFlags & 0x6L) != 0) {
      // The held value must be a String or null, since it is cast here; a null holder clears the
      // field.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(inputLayout.inputEditText, liveData != null ? (String) liveData.getValue() : null);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Only the inverse listener is given; the before, on and after change hooks are null.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(inputLayout.inputEditText, null, null, null, liveDataTextWatcher);
    }
  }

  /**
   * This is initialized as soon as the base constructor returns, before invalidateAll runs, so it
   * already exists when the first pass installs it.
   */
  private androidx.databinding.InverseBindingListener liveDataTextWatcher = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      androidx.lifecycle.MutableLiveData liveData = mLiveData;
      // With no holder set, edits are dropped rather than stored.
      if (liveData != null) {
        liveData.setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputLayout.inputEditText));
      }
    }
  };
}
