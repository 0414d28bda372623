/*
 * Holds typed references to the seven views of the claim variant of the coupon reward dialog item
 * and inflates R.layout.item_coupon_reward_dialog_claim through the data binding runtime. It has
 * the same views as the reward dialog binding except the action button. A subclass locates the
 * views, and the protected constructor stores each one in a final field.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public abstract class ItemCouponRewardDialogClaimBinding extends ViewDataBinding {
  public final TextView amountText;

  public final LinearLayout buttonLayout;

  public final ConstraintLayout contentLayout;

  public final TextView descriptionText;

  public final View dividerView;

  public final TextView statusText;

  public final TextView titleText;

  /**
   * Subclasses must pass the views in this parameter order, which is not the field order: divider,
   * content, buttons, title, description, amount, status.
   */
  protected ItemCouponRewardDialogClaimBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerView, ConstraintLayout contentLayout,
      LinearLayout buttonLayout, TextView titleText, TextView descriptionText,
      TextView amountText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.buttonLayout = buttonLayout;
    this.contentLayout = contentLayout;
    this.descriptionText = descriptionText;
    this.dividerView = dividerView;
    this.statusText = statusText;
    this.titleText = titleText;
  }

  public static ItemCouponRewardDialogClaimBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, so both overloads end in the same
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCouponRewardDialogClaimBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _component) {
    // The runtime creates the object for this layout, and it is cast to this type.
    return (ItemCouponRewardDialogClaimBinding)inflateInternal(inflater, R.layout.item_coupon_reward_dialog_claim, root, attachToRoot, _component);
  }
}
