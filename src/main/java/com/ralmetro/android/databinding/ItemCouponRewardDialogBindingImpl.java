/*
 * Concrete binding for the coupon reward dialog item. mapBindings fills eight slots, the private
 * constructor passes them to the base class, and one dirty bit gates executeBindings. The only
 * view it writes is amountText, which receives R.string.coupon_reward_amount through
 * BindingAdapterKt.setTextResource whenever the bit is set.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class ItemCouponRewardDialogBindingImpl extends ItemCouponRewardDialogBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Holds slots 2 to 7. Slot 0, the content layout root, and slot 1, amountText, are not listed
   * and are found by tag instead.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // dirty flag
  private  long mDirtyFlags = -1L;

  // binding indexes of the views that have ids
  static {
    sViewsWithIds.put(R.id.reward_divider, 2);
    sViewsWithIds.put(R.id.reward_button_layout, 3);
    sViewsWithIds.put(R.id.reward_title, 4);
    sViewsWithIds.put(R.id.reward_description, 5);
    sViewsWithIds.put(R.id.reward_status, 6);
    sViewsWithIds.put(R.id.reward_action_button, 7);
  }

  public ItemCouponRewardDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
      // 8 is the slot count, covering indices 0 through 7.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, sViewsWithIds));
  }

  private ItemCouponRewardDialogBindingImpl(DataBindingComponent bindingComponent, View root,
          Object[] bindings) {
      // For example, bindings[7] from R.id.reward_action_button goes into the actionButton
      // parameter, and bindings[1] goes into amountText. The cast order must follow the base
      // constructor's parameter list.
      super(bindingComponent, root, 0
          , (View) bindings[2]
          , (ConstraintLayout) bindings[0]
          , (LinearLayout) bindings[3]
          , (RadiusTextView) bindings[7]
          , (TextView) bindings[4]
          , (TextView) bindings[5]
          , (TextView) bindings[1]
          , (TextView) bindings[6]
          );
    // Only the two views located by tag, slots 0 and 1, have their tags cleared.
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
      // Only bit 0 is tracked, so setting 1 marks the whole layout dirty and makes
      // hasPendingBindings return true.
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

    // Snapshotting and clearing under the lock lets an invalidateAll that arrives during the
    // update set the bit again for the next pass.
    synchronized (this) {
      // copy dirty flags from dispatch
      dirtyFlags = this.mDirtyFlags;
      // reset flags
      this.mDirtyFlags = 0L;
    }

    // dirty flag/value holders
    int StatusTextColorGoneAppCompta;

    // After invalidateAll, masking gives 1 and the amount text is set. A second pass with no new
    // invalidation gives 0 and leaves the text unchanged.
    long dirtyFlags_0 = dirtyFlags & 1;

    if ((dirtyFlags_0) != 0) {
      StatusTextColorGoneAppCompta = R.string.coupon_reward_amount;
    } else {
      StatusTextColorGoneAppCompta = 0;
    }
    if ((dirtyFlags_0) != 0) {
      // The trailing argument of setTextResource is passed as null.
      BindingAdapterKt.setTextResource(this.amountText, StatusTextColorGoneAppCompta, null);
    }
  }
}
