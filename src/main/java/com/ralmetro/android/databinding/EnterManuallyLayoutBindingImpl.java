/*
 * Binds a manual-entry layout that includes the same single-input layout four times, and keeps
 * those child bindings in step with its own. Construction maps the root, the submit button and the
 * four includes into a six-slot array, registers each include as a contained binding and
 * invalidates everything. Invalidation, pending checks and lifecycle owner changes are all
 * forwarded to every include. A whole-object change reported for an include sets that include's
 * own dirty bit, and executeBindings clears the flags and runs each include's pending bindings.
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

public class EnterManuallyLayoutBindingImpl extends EnterManuallyLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Six slots: the root at index 0, the button at 1 and the includes at 2 to 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // The three arrays are parallel, so the nth tag name, slot index and layout id describe the
    // same include. All four use one layout resource.
    sIncludes.setIncludes(0,
        new String[] {"onboadring_single_input_layout", "onboadring_single_input_layout", "onboadring_single_input_layout", "onboadring_single_input_layout"},
        new int[] {2, 3, 4, 5},
        new int[] {R.layout.Nc, R.layout.Nc, R.layout.Nc, R.layout.Nc});
    sViewsWithIds = new SparseIntArray();
    // Only the submit button is found by resource id, and it goes to slot 1.
    sViewsWithIds.put(R.id.submit_button, 1);
  }

  @NonNull
  private final android.view.View mboundView0;

  /**
   * -1 sets every bit until invalidateAll in the constructor replaces it with 0x20.
   */
  private long mDirtyFlags = -1L;

  public EnterManuallyLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private EnterManuallyLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 local field slots, one for each include, matching the cases 0 to 3 in onFieldChange.
    super(bindingComponent, root, 4
        , (ua.ralnorex.cosmos.ui.loading.widget.MaskLoadingButton) bindings[1]
        , (OnboadringSingleInputLayoutBinding) bindings[2]
        , (OnboadringSingleInputLayoutBinding) bindings[3]
        , (OnboadringSingleInputLayoutBinding) bindings[4]
        , (OnboadringSingleInputLayoutBinding) bindings[5]);
    // setContainedBinding makes each include a child of this binding, so rebind requests from an
    // include are routed through this binding.
    setContainedBinding(this.thirdInput);
    setContainedBinding(this.firstInput);
    setContainedBinding(this.secondInput);
    setContainedBinding(this.fourthInput);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 is the invalidate-all bit, placed above the include bits 0x2 to 0x10.
      mDirtyFlags = 0x20L;
    }
    // The includes are invalidated too, because their views are bound by their own bindings and
    // not by this one.
    thirdInput.invalidateAll();
    firstInput.invalidateAll();
    secondInput.invalidateAll();
    fourthInput.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in any include counts as pending for the whole layout. The checks stop at the
    // first include that returns true.
    if (thirdInput.hasPendingBindings()) {
      return true;
    }
    if (firstInput.hasPendingBindings()) {
      return true;
    }
    if (secondInput.hasPendingBindings()) {
      return true;
    }
    if (fourthInput.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // The layout declares no variables, so every id returns false.
    variableSet = false;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Each include gets the same owner, so every binding in the layout shares one lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    thirdInput.setLifecycleOwner(lifecycleOwner);
    firstInput.setLifecycleOwner(lifecycleOwner);
    secondInput.setLifecycleOwner(lifecycleOwner);
    fourthInput.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Example: a change with localFieldId 1 goes to the first input, and if fieldId is BR._all it
    // sets bit 0x4. Any id outside 0 to 3 returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeThirdInput((OnboadringSingleInputLayoutBinding) object, fieldId);
      case 1 :
        return onChangeFirstInput((OnboadringSingleInputLayoutBinding) object, fieldId);
      case 2 :
        return onChangeSecondInput((OnboadringSingleInputLayoutBinding) object, fieldId);
      case 3 :
        return onChangeFourthInput((OnboadringSingleInputLayoutBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeThirdInput(OnboadringSingleInputLayoutBinding thirdInput, int fieldId) {
    // Only a whole-object change (BR._all) counts; any other field id returns false and sets no
    // bit.
    if (fieldId == BR._all) {
      synchronized(this) {
        // 0x2 marks the third input; the first, second and fourth inputs use 0x4, 0x8 and 0x10.
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeFirstInput(OnboadringSingleInputLayoutBinding firstInput, int fieldId) {
    // The first input's bit is 0x4.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSecondInput(OnboadringSingleInputLayoutBinding secondInput, int fieldId) {
    // The second input's bit is 0x8.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeFourthInput(OnboadringSingleInputLayoutBinding fourthInput, int fieldId) {
    // The fourth input's bit is 0x10.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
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
      mDirtyFlags = 0;
    }
    // executeBindingsOn runs each include's pending bindings now, in the same order the includes
    // were registered.
    executeBindingsOn(thirdInput);
    executeBindingsOn(firstInput);
    executeBindingsOn(secondInput);
    executeBindingsOn(fourthInput);
  }
}
