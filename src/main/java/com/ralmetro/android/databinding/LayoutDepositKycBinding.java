/*
 * Holds the two views of the KYC notice layout, rootLayout and messageText, plus the
 * BasePaymentViewModel assigned through the subclass's setViewModel.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.payment.base.BasePaymentViewModel;

public abstract class LayoutDepositKycBinding extends ViewDataBinding {
  public final TextView messageText;

  public final ConstraintLayout rootLayout;

  protected BasePaymentViewModel mViewModel;

  /**
   * rootLayout comes first and messageText second, matching slots 0 and 1 of the subclass's
   * bindings array.
   */
  protected LayoutDepositKycBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(BasePaymentViewModel viewModel);

    public BasePaymentViewModel getViewModel() {
        return mViewModel;
    }
}
