/*
 * Captures the views of the newer deposit amount layout. The root comes from slot 0, and the three
 * child views are found by id through sViewsWithIds. setItem only stores the DepositItem, without
 * setting dirty bits or requesting a rebind. executeBindings only clears mDirtyFlags, so no field
 * of the item reaches the views from this class.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.payment.entity.DepositItem;

public class ItemPaymentSelectAmountNewBindingImpl extends ItemPaymentSelectAmountNewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout rootLayout;

  private long mDirtyFlags;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Going by the constructor casts, slot 1
    // becomes amountLayout, slot 2 becomes amountText and slot 3 becomes bonusText.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.WB, 1);
    sViewsWithIds.put(R.id.iG, 2);
    sViewsWithIds.put(R.id.rF, 3);
  }

  public ItemPaymentSelectAmountNewBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemPaymentSelectAmountNewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,
        (android.widget.LinearLayout) bindings[1], (android.widget.TextView) bindings[3],
        (android.widget.TextView) bindings[2]);
    // Overwritten by invalidateAll below; hasPendingBindings then reports true until the first
    // executeBindings clears the flags.
    this.mDirtyFlags = -1L;
    this.rootLayout = (ConstraintLayout) bindings[0];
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
        mDirtyFlags = 0x2L;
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
    // Only BR.item is accepted; any other id returns false and leaves the stored item unchanged.
    if (BR.item == variableId) {
      setItem((DepositItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(DepositItem item) {
    this.depositItem = item;

  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
