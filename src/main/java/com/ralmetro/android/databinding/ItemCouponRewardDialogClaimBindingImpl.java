/*
 * Concrete binding for the claim dialog item. It maps seven slots from the view tree, passes them
 * to the base class and tracks one dirty bit. executeBindings writes only amountText, setting it
 * from R.string.coupon_reward_amount through BindingAdapterKt.setTextResource when the bit is set.
 * setVariable and onFieldChange start no rebind.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class ItemCouponRewardDialogClaimBindingImpl extends ItemCouponRewardDialogClaimBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // dirty flag
  private  long mDirtyFlags = -1L;

  // binding indexes of the views that have ids
  static {
    // Uses the same ids and slots as the reward dialog binding but stops at slot 6, since there is
    // no action button. Slots 0 and 1 come from tags.
    sViewsWithIds.put(R.id.reward_divider, 2);
    sViewsWithIds.put(R.id.reward_button_layout, 3);
    sViewsWithIds.put(R.id.reward_title, 4);
    sViewsWithIds.put(R.id.reward_description, 5);
    sViewsWithIds.put(R.id.reward_status, 6);
  }

  public ItemCouponRewardDialogClaimBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Seven slots: the root at 0, amountText at 1 and the five views mapped by id at 2 to 6.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
  }

  private ItemCouponRewardDialogClaimBindingImpl(DataBindingComponent bindingComponent, View root,
          Object[] bindings) {
      // bindings[1] becomes amountText and bindings[0] becomes contentLayout. The casts must
      // follow the base constructor's parameter order.
      super(bindingComponent, root, 0
          , (View) bindings[2]
          , (ConstraintLayout) bindings[0]
          , (LinearLayout) bindings[3]
          , (TextView) bindings[4]
          , (TextView) bindings[5]
          , (TextView) bindings[1]
          , (TextView) bindings[6]
          );
    this.contentLayout.setTag(null);
    this.amountText.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (this.mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets bit 0 and replaces the initial -1. Any nonzero value makes hasPendingBindings return
      // true.
      this.mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
    switch (localFieldId) {
    default:
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected void executeBindings() {
    // dirty flag holder
    long dirtyFlags = 0L;

    // Taking a snapshot and clearing under the lock lets a concurrent invalidateAll set the bit
    // again for the next pass, instead of being wiped out after the views update.
    synchronized (this) {
      // copy dirty flags from dispatch
      dirtyFlags = this.mDirtyFlags;
      // reset flags
      this.mDirtyFlags = 0L;
    }

    // dirty flag/value holders
    int AmountTextColorGoneAppCompta;

    // With flags of 1, 1 & 1 = 1, so the amount text is bound. With flags of 0, the result is 0
    // and nothing is written.
    long dirtyFlags_0 = dirtyFlags & 1;

    if ((dirtyFlags_0) != 0) {
      AmountTextColorGoneAppCompta = R.string.coupon_reward_amount;
    } else {
      AmountTextColorGoneAppCompta = 0;
    }
    if ((dirtyFlags_0) != 0) {
      BindingAdapterKt.setTextResource(this.amountText, AmountTextColorGoneAppCompta, null);
    }
  }
}
