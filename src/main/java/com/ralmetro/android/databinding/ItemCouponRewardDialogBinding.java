/*
 * Holds typed references to the eight views of the coupon reward dialog item, including a
 * RadiusTextView action button, and inflates R.layout.item_coupon_reward_dialog through the data
 * binding runtime. A subclass finds the views and passes them to the protected constructor, which
 * stores each one in a final field. Both inflate overloads reach inflateInternal, and the shorter
 * one uses DataBindingUtil's default component.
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

import com.aries.ui.view.radius.RadiusTextView;
import com.ralmetro.android.R;

public abstract class ItemCouponRewardDialogBinding extends ViewDataBinding {
  public final RadiusTextView actionButton;

  public final TextView amountText;

  public final LinearLayout buttonLayout;

  public final ConstraintLayout contentLayout;

  public final TextView descriptionText;

  public final View dividerView;

  public final TextView statusText;

  public final TextView titleText;

  /**
   * Views arrive in the order divider, content, buttons, action, title, description, amount,
   * status. This differs from the field order, so a subclass must keep this exact sequence.
   */
  protected ItemCouponRewardDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerView, ConstraintLayout contentLayout,
      LinearLayout buttonLayout, RadiusTextView actionButton, TextView titleText,
      TextView descriptionText, TextView amountText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.amountText = amountText;
    this.buttonLayout = buttonLayout;
    this.contentLayout = contentLayout;
    this.descriptionText = descriptionText;
    this.dividerView = dividerView;
    this.statusText = statusText;
    this.titleText = titleText;
  }

  public static ItemCouponRewardDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCouponRewardDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _component) {
    // The object returned for this layout is cast to this type and fails if the runtime bound the
    // layout to another class.
    return (ItemCouponRewardDialogBinding)inflateInternal(inflater, R.layout.item_coupon_reward_dialog, root, attachToRoot, _component);
  }
}
