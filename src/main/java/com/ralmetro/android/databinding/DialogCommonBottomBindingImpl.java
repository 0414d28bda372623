/*
 * Implements the common bottom dialog binding, which maps the root and four button views from the
 * inflated tree and has no bound data. invalidateAll sets bit 0x1 and requests a rebind.
 * executeBindings reads and clears that mask under the lock and makes no view changes. The binding
 * therefore only tracks whether a pass is pending.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public class DialogCommonBottomBindingImpl extends DialogCommonBottomBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The indices follow id registration order, not button name: fourth is 1, first is 2, third is
    // 3 and second is 4, matching the constructor's casts.
    sViewsWithIds.put(R.id.fourth_button, 1);
    sViewsWithIds.put(R.id.first_button, 2);
    sViewsWithIds.put(R.id.third_button, 3);
    sViewsWithIds.put(R.id.second_button, 4);
  }

  @NonNull
  private final android.view.View mboundView0;

  /**
   * Guarded by synchronized(this); stays nonzero until a rebind runs.
   */
  private long mDirtyFlags = -1L;

  public DialogCommonBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: the root plus four buttons.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DialogCommonBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.Button) bindings[3]
        , (android.widget.Button) bindings[4]);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last, so the first pass sees every field assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Always false, because no variables exist.
    variableSet = false;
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
      // Clearing is the whole rebind; hasPendingBindings then returns false.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
