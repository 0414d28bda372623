/*
 * Binds the quiz header. It keeps the root LinearLayout privately and passes the two children
 * mapped by id to the base class: slot 1 as iconView and slot 2 as titleText. It declares no
 * variable: setVariable ignores its arguments, invalidateAll sets bit 0x1 and requests a rebind,
 * and executeBindings only clears the flags.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public class ItemQuizQuickHeadBindingImpl extends ItemQuizQuickHeadBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Held only so its tag can be cleared in the constructor; it is not a field of the base class.
   */
  private final LinearLayout rootLayout;

  private long mDirtyFlags;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.Je, 1);
    sViewsWithIds.put(R.id.lH, 2);
  }

  public ItemQuizQuickHeadBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemQuizQuickHeadBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,
        (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2]);
    // Replaced by 0x1 when invalidateAll runs below, so the first scheduled pass clears it.
    this.mDirtyFlags = -1L;
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      // Returns true for any id without storing the value.
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
