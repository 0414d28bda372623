/*
 * Abstract binding for a payment start screen that holds an included title binding and the view
 * model. The implementation defines how setting the view model updates the screen.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.payment.start.PaymentStartCommonViewModel;

public abstract class CashierStartBinding extends ViewDataBinding {
  public final LayoutPaymentTitleBinding titleBinding;

  protected PaymentStartCommonViewModel viewModel;

  protected CashierStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutPaymentTitleBinding titleBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBinding = titleBinding;
  }

  public abstract void setViewModel(PaymentStartCommonViewModel viewModel);

    public PaymentStartCommonViewModel getViewModel() {
        return viewModel;
    }
}
