/*
 * Holds references to the views of the deposit coupon layout and the BasePaymentViewModel assigned
 * to them; the subclass stores the model through setViewModel and getViewModel returns it.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.payment.base.BasePaymentViewModel;

public abstract class LayoutDepositCouponBinding extends ViewDataBinding {
  public final ConstraintLayout bodyLayout;

  public final TextView footerText;

  public final ImageView icon;

  public final ConstraintLayout rootLayout;

  public final TextView subtitleText;

  public final TextView titleText;

  public final TextView valueText;

  protected BasePaymentViewModel mViewModel;

  /**
   * The subclass casts its bindings slots into these parameters in this exact order, so adding or
   * moving a view means changing both sides together.
   */
  protected LayoutDepositCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bodyLayout, TextView footerText, ConstraintLayout rootLayout, ImageView icon,
      TextView subtitleText, TextView titleText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyLayout = bodyLayout;
    this.footerText = footerText;
    this.icon = icon;
    this.rootLayout = rootLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  public abstract void setViewModel(BasePaymentViewModel viewModel);

    public BasePaymentViewModel getViewModel() {
        return mViewModel;
    }
}
