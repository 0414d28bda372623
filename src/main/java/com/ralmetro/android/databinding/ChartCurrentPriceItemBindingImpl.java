/*
 * Binds a layout whose root view is itself the priceText TextView: with no id map, mapBindings
 * fills one slot, slot 0, and that slot goes straight to the parent as priceText. executeBindings
 * writes nothing to the view and only clears the pending flag.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ChartCurrentPriceItemBindingImpl extends ChartCurrentPriceItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because the only view needed is the root, which mapBindings places in slot 0 without an
   * id.
   */
  private static final SparseIntArray sViewsWithIds = null;

  public ChartCurrentPriceItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ChartCurrentPriceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[0]
        );
    // Clears the tag mapBindings read on the root, which is priceText.
    this.priceText.setTag(null);
    setRootTag(root);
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object localFieldObj, int fieldId) {
    return false;
  }

  // bindings still waiting to be executed
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
