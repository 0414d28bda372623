/*
 * Concrete binding for the form layout, built from a nine-slot array: slot 0 the root
 * CoordinatorLayout, 1 the form ConstraintLayout, 2 the submit Button, 3 the toolbar include, 4 to
 * 7 the dropdown includes inside the form and 8 the progress include. Two Boolean variables drive
 * the only expressions: buttonEnabled sets the button's enabled state, and progressState is passed
 * to the progress binding's setLoading. Setters store the value, set a bit in mDirtyFlags and
 * request a rebind. executeBindings snapshots and clears those bits, applies what they select,
 * then runs each included binding's pending bindings.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class FragmentNewAccountBindingImpl extends FragmentNewAccountBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The root (slot 0) includes toolbar_section at 3 and progress_component at 8. The form
    // container (slot 1) includes four dropdown_section layouts at 4 to 7.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_section", "progress_component"},
        new int[] {3, 8},
        new int[] {R.layout.toolbar_section, R.layout.progress_component});
    sIncludes.setIncludes(1, 
        new String[] {"dropdown_section", "dropdown_section", "dropdown_section", "dropdown_section"},
        new int[] {4, 5, 6, 7},
        new int[] {R.layout.dropdown_section, R.layout.dropdown_section, R.layout.dropdown_section, R.layout.dropdown_section});
    // No view is looked up by id. Slots 1 and 2 are found through their binding tags, and the rest
    // are includes.
    sViewsWithIds = null;
  }

  private final CoordinatorLayout mboundView0;

  /**
   * Private because the base class exposes no field for the progress include, so only this class
   * reaches it.
   */
  private final ProgressComponentBinding progressComponent;

  /**
   * Bit meanings: 0x1, 0x2, 0x4 and 0x10 are the dropdowns, 0x8 the toolbar, 0x20 progressState,
   * 0x40 buttonEnabled and 0x80 a full invalidate. -1L starts with all of them set.
   */
  private long mDirtyFlags = -1L;

  public FragmentNewAccountBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentNewAccountBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count of 5 covers the four dropdowns and the toolbar. The slots do not
    // follow the names: firstDropdown takes slot 6 and secondDropdown slot 7, which are the third
    // and fourth includes in the form, while thirdDropdown and fourthDropdown take slots 4 and 5.
    super(bindingComponent, root, 5
        , (DropdownSectionBinding) bindings[6]
        , (android.widget.Button) bindings[2]
        , (DropdownSectionBinding) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (ToolbarSectionBinding) bindings[3]
        , (DropdownSectionBinding) bindings[4]
        , (DropdownSectionBinding) bindings[5]
        );
    setContainedBinding(this.firstDropdown);
    // Clears the tag that marked the button for mapBindings. The form container is cleared the
    // same way two lines below.
    this.submitButton.setTag(null);
    setContainedBinding(this.secondDropdown);
    this.formContainer.setTag(null);
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Must be assigned before invalidateAll runs, because that call invokes
    // progressComponent.invalidateAll.
    this.progressComponent = (ProgressComponentBinding) bindings[8];
    setContainedBinding(this.progressComponent);
    setContainedBinding(this.toolbarSection);
    setContainedBinding(this.thirdDropdown);
    setContainedBinding(this.fourthDropdown);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x80 is set. It lies in both the 0xc0 and 0xa0 masks, so the next pass reapplies
        // the button state and the progress value.
        mDirtyFlags = 0x80L;
    }
    // Each include is invalidated as well, so the next pass rebinds all six in full.
    toolbarSection.invalidateAll();
    thirdDropdown.invalidateAll();
    fourthDropdown.invalidateAll();
    firstDropdown.invalidateAll();
    secondDropdown.invalidateAll();
    progressComponent.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The includes are checked in the same order as in invalidateAll, and the first one with
    // pending work ends the search.
    if (toolbarSection.hasPendingBindings()) {
        return true;
    }
    if (thirdDropdown.hasPendingBindings()) {
        return true;
    }
    if (fourthDropdown.hasPendingBindings()) {
        return true;
    }
    if (firstDropdown.hasPendingBindings()) {
        return true;
    }
    if (secondDropdown.hasPendingBindings()) {
        return true;
    }
    if (progressComponent.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // An unknown id returns false so the caller can tell the variable is not handled here. A value
    // of the wrong type fails the Boolean cast with ClassCastException.
    if (BR.progressState == variableId) {
      setProgressState((Boolean) variable);
    }
    else if (BR.buttonEnabled == variableId) {
      setButtonEnabled((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarSection.setLifecycleOwner(lifecycleOwner);
    thirdDropdown.setLifecycleOwner(lifecycleOwner);
    fourthDropdown.setLifecycleOwner(lifecycleOwner);
    firstDropdown.setLifecycleOwner(lifecycleOwner);
    secondDropdown.setLifecycleOwner(lifecycleOwner);
    progressComponent.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids 0 to 4 map to the first, second and third dropdowns, the toolbar and the fourth
    // dropdown. Their handlers set bits 0x1, 0x2, 0x4, 0x8 and 0x10 in that order.
    switch (localFieldId) {
      case 0 :
        return onChangeFirstDropdown((DropdownSectionBinding) object, fieldId);
      case 1 :
        return onChangeSecondDropdown((DropdownSectionBinding) object, fieldId);
      case 2 :
        return onChangeThirdDropdown((DropdownSectionBinding) object, fieldId);
      case 3 :
        return onChangeToolbar((ToolbarSectionBinding) object, fieldId);
      case 4 :
        return onChangeFourthDropdown((DropdownSectionBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFirstDropdown(DropdownSectionBinding FirstDropdown, int fieldId) {
    // Only a BR._all notification counts. Other field ids return false and leave the flags
    // unchanged.
    if (fieldId == BR._all) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeSecondDropdown(DropdownSectionBinding SecondDropdown, int fieldId) {
    if (fieldId == BR._all) {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeThirdDropdown(DropdownSectionBinding ThirdDropdown, int fieldId) {
    if (fieldId == BR._all) {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeToolbar(ToolbarSectionBinding Toolbar, int fieldId) {
    if (fieldId == BR._all) {
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeFourthDropdown(DropdownSectionBinding FourthDropdown, int fieldId) {
    if (fieldId == BR._all) {
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    return false;
  }

  @Override
  public void setProgressState(@Nullable Boolean ProgressState) {
    // The value is stored before the bit is set and the rebind requested, so executeBindings reads
    // the new value.
    this.mProgressState = ProgressState;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    // Tells property observers of this binding about the change, then schedules the rebind that
    // applies it.
    notifyPropertyChanged(BR.progressState);
    super.requestRebind();
  }

  /**
   * Not declared in the base class, so code holding the base type can reach it only through
   * setVariable with BR.buttonEnabled.
   */
  public void setButtonEnabled(@Nullable Boolean ButtonEnabled) {
    this.mButtonEnabled = ButtonEnabled;
    synchronized(this) {
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.buttonEnabled);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock. A setter that runs while the views are
    // being updated then sets a fresh bit for the next pass instead of having it wiped.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean progressState = mProgressState;
    java.lang.Boolean buttonEnabled = mButtonEnabled;
    boolean buttonEnabledUnboxed = false;

    // Example: after setButtonEnabled(true) the flags are 0x40. 0x40 & 0xc0 is nonzero, so the
    // button is enabled, while 0x40 & 0xa0 is zero, so the progress binding is left alone.
    if ((dirtyFlags & 0xc0L) != 0) {

        // a null flag leaves the button disabled
        if (buttonEnabled != null) {
            buttonEnabledUnboxed = buttonEnabled;
        }
    }
    // Uses the value unboxed above. If the mask is clear, neither block runs and the button keeps
    // its current state.
    if ((dirtyFlags & 0xc0L) != 0) {

        this.submitButton.setEnabled(buttonEnabledUnboxed);
    }
    if ((dirtyFlags & 0xa0L) != 0) {

            // progressState is passed boxed, so a null value reaches setLoading as null.
            this.progressComponent.setLoading(progressState);
    }
    // The included bindings run after this binding's own views have been updated.
    executeBindingsOn(toolbarSection);
    executeBindingsOn(thirdDropdown);
    executeBindingsOn(fourthDropdown);
    executeBindingsOn(firstDropdown);
    executeBindingsOn(secondDropdown);
    executeBindingsOn(progressComponent);
  }
}
