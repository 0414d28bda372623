/*
 * Connects a layout with a root and four tagged child views to its parent binding. mapBindings
 * fills a five-slot array, and the constructor passes slots 1 to 4 in order to the parent
 * constructor. It then clears the tags on dividerView, subtitleView, titleView, valueView and the
 * root. The binding has no variables, so a single dirty bit, set by invalidateAll and cleared by
 * executeBindings under one lock, is its only state.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemHistoryWithdrawalBindingImpl extends ItemHistoryWithdrawalBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final android.view.View mboundView0;

  private long mDirtyFlags = -1L;

  public ItemHistoryWithdrawalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots hold the root at index 0 and the tagged children at 1 to 4. With sViewsWithIds
    // null, only views with binding tags are collected.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemHistoryWithdrawalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts fix the slot types. Slot 1 may be any View, but slots 2 to 4 must be TextViews, or
    // the cast throws ClassCastException.
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]);
    // Clears the tags that mapBindings used to find each child, after the parent has stored the
    // views.
    this.dividerView.setTag(null);
    this.subtitleView.setTag(null);
    this.titleView.setTag(null);
    this.valueView.setTag(null);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting 0x1 makes hasPendingBindings true until the next executeBindings.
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
    boolean variableSet = true;
    variableSet = false;
    // Nothing can be bound from outside, and every id returns false.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Only the reset has an effect. The flags are read and zeroed together under the lock.
      mDirtyFlags = 0;
    }
  }
}
