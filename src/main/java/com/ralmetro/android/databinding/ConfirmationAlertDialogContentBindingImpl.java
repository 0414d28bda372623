/*
 * Concrete binding for R.layout.m1 that combines one text view found by id with two included
 * button bindings and keeps the three in step. Construction maps four slots (root, message,
 * confirm, cancel), registers both buttons as contained bindings and then invalidates.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to both
 * children, so one call on this binding covers the whole tree. In mDirtyFlags, bit 0x1 is for
 * confirm, 0x2 for cancel and 0x4 for a full invalidation.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public class ConfirmationAlertDialogContentBindingImpl extends ConfirmationAlertDialogContentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Both buttons are included button_component layouts (slots 2 and 3 under the root).
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // The two arrays pair each include name with its slot and layout, in the order confirm then
    // cancel.
    sIncludes.setIncludes(0, new String[]{"button_component", "button_component"}, new int[]{2, 3},
        new int[]{R.layout.button_component, R.layout.button_component});
    sViewsWithIds = new SparseIntArray();
    // message_text takes slot 1, which together with the root and the two includes needs an array
    // of 4 entries.
    sViewsWithIds.put(R.id.message_text, 1);
  }

  @NonNull
  private final android.view.View mboundView0;

  private long mDirtyFlags = -1L;

  public ConfirmationAlertDialogContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the root, the message text and the two included bindings.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ConfirmationAlertDialogContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 2 reserves local ids 0 and 1 for the two nested bindings, which
    // onFieldChange uses to tell them apart.
    super(bindingComponent, root, 2
        , (android.widget.TextView) bindings[1]
        , (com.ralmetro.android.databinding.ButtonComponentBinding) bindings[2]
        , (com.ralmetro.android.databinding.ButtonComponentBinding) bindings[3]);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    // Marks this binding as the parent of each button binding, so the children's rebinds are
    // driven through this binding's executeBindings.
    setContainedBinding(this.confirmButton);
    setContainedBinding(this.cancelButton);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 0x4 replaces any earlier bits instead of adding to them, since a full
      // invalidation covers them all.
      mDirtyFlags = 0x4L;
    }
    // The children are invalidated as well, so a full invalidation also redoes the buttons' own
    // bindings.
    confirmButton.invalidateAll();
    cancelButton.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // This binding's own flags are checked first, and the children are asked only when it is
    // clean.
    if (confirmButton.hasPendingBindings()) {
      return true;
    }
    if (cancelButton.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // The same owner is handed down, so observation inside the button layouts follows this
    // binding's lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    confirmButton.setLifecycleOwner(lifecycleOwner);
    cancelButton.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId 0 is confirmButton and 1 is cancelButton; any other id reports no change.
    switch (localFieldId) {
      case 0:
        return onChangeConfirmButton((ButtonComponentBinding) object, fieldId);
      case 1:
        return onChangeCancelButton((ButtonComponentBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeConfirmButton(ButtonComponentBinding confirmButton, int fieldId) {
    // Only the all-properties notification, BR._all, marks the child dirty; a change to a single
    // property returns false and leaves the flags alone.
    if (fieldId == com.ralmetro.android.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeCancelButton(ButtonComponentBinding cancelButton, int fieldId) {
    if (fieldId == com.ralmetro.android.BR._all) {
      synchronized(this) {
        // Same rule as for confirm, but bit 0x2 marks the cancel button.
        mDirtyFlags |= 0x2L;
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
    // Each child's pending bindings run within this pass, confirm before cancel.
    executeBindingsOn(confirmButton);
    executeBindingsOn(cancelButton);
  }
}
