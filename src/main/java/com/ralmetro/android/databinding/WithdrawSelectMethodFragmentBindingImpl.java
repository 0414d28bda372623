/*
 * Concrete binding that connects the fragment layout with its included loading-button binding.
 * sIncludes puts the include at slot 6 of an eight-slot array, and sViewsWithIds places the other
 * views at slots 1 to 5 and 7. The constructor marks the include as contained. Two dirty bits are
 * kept: 0x2 means a full refresh, which sets the loading button's text resource, and 0x1 is set
 * when the included binding reports an all-properties change. Invalidation, pending checks, the
 * lifecycle owner and rebinding each cascade to loadingButton.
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

public class WithdrawSelectMethodFragmentBindingImpl extends WithdrawSelectMethodFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Eight slots: the root at 0, plain views at 1 to 5 and 7, and the included binding at 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    // The include sits directly under the view at index 0, and its binding, built from
    // R.layout.sb, lands in slot 6.
    sIncludes.setIncludes(0,
        new String[] {"layout_loading_button"},
        new int[] {6},
        new int[] {R.layout.sb});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.action_text, 1);
    sViewsWithIds.put(R.id.methods_list, 2);
    sViewsWithIds.put(R.id.close_button, 3);
    sViewsWithIds.put(R.id.heading_text, 4);
    sViewsWithIds.put(R.id.back_button, 5);
    // Slot 6 is left out here because the include fills it.
    sViewsWithIds.put(R.id.divider, 7);
  }

  @NonNull
  private final android.view.View mboundView0;

  private long mDirtyFlags = -1L;

  public WithdrawSelectMethodFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private WithdrawSelectMethodFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 makes room for field 0, the id that onFieldChange maps to
    // loadingButton.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.Button) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.Button) bindings[5]
        , (LayoutLoadingButtonBinding) bindings[6]
        , (android.view.View) bindings[7]);
    // Marks loadingButton as contained in this binding, so its rebind requests go through this
    // one.
    setContainedBinding(this.loadingButton);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This is an assignment, not an OR, so a full refresh replaces any pending 0x1 bit.
      mDirtyFlags = 0x2L;
    }
    // Invalidates the include too, so both bindings refresh on the next pass.
    loadingButton.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the include counts as pending here, even when this binding's own flags are
    // 0.
    if (loadingButton.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Always returns false, because no variable id is accepted.
    boolean variableSet = true;
    variableSet = false;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Hands the same owner to the included binding, so both observe with one lifecycle.
    loadingButton.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 is handled, and any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeLoadingButton((LayoutLoadingButtonBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeLoadingButton(LayoutLoadingButtonBinding loadingButton, int fieldId) {
    // Only an all-properties change marks this binding dirty; any other fieldId returns false and
    // leaves the flags alone.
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
      mDirtyFlags = 0;
    }
    // Only the full-refresh bit sets the text. After invalidateAll the flags are 0x2, and 0x2 &
    // 0x2 is nonzero, so setTextRes runs. If only onChangeLoadingButton ran, the flags are 0x1,
    // and 0x1 & 0x2 is 0, so setTextRes is skipped.
    if ((dirtyFlags & 0x2L) != 0) {
      this.loadingButton.setTextRes(R.string.withdrawal_submit);
    }
    // Runs on every pass whatever the flags, after the text resource has been handed to the
    // include.
    executeBindingsOn(loadingButton);
  }
}
