/*
 * Finds the nine id-bearing views of the list item layout in one walk of the view tree, hands them
 * to the superclass and then tracks only whether a rebind is pending. sViewsWithIds gives each
 * view id a slot number. mapBindings fills an array of ten with the root at slot 0, and the
 * private constructor casts each slot to its field's view type. No variables or observable fields
 * are bound, so a binding pass only clears the dirty flag.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public class HomeCategoryTabsListItemBindingImpl extends HomeCategoryTabsListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // These slot numbers must match the casts in the private constructor. For example, R.id.title
    // maps to 1, so bindings[1] becomes the title TextView. If the two drift apart, the wrong view
    // lands in a field or the cast throws ClassCastException.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.label, 2);
    sViewsWithIds.put(R.id.subtitle, 3);
    sViewsWithIds.put(R.id.check_box, 4);
    sViewsWithIds.put(R.id.container, 5);
    sViewsWithIds.put(R.id.instrumentName, 6);
    sViewsWithIds.put(R.id.instrument_price, 7);
    sViewsWithIds.put(R.id.instrument_change, 8);
    sViewsWithIds.put(R.id.selection_check_box, 9);
  }

  @NonNull
  private final android.view.View mboundView0;

  /**
   * Starts with all bits set until the constructor's invalidateAll replaces it with 1. Any nonzero
   * value means bindings are pending.
   */
  private long mDirtyFlags = -1L;

  public HomeCategoryTabsListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 10 covers slots 0 through 9: the root view plus the nine mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private HomeCategoryTabsListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.CheckBox) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.CheckBox) bindings[9]);
    this.mboundView0 = (android.view.View) bindings[0];
    // Clears the root view's tag. setRootTag then records this binding on the root so
    // DataBindingUtil.getBinding can return it, and invalidateAll queues the first binding pass.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0 marks the whole binding stale. requestRebind is called after the lock is released.
      mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every variable id, so any caller setting a variable learns it was not
    // accepted.
    boolean variableSet = true;
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing the flags under the lock makes hasPendingBindings report false
      // afterwards. An invalidateAll that runs during this pass sets the flag again and is not
      // lost. No view values are written here.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
