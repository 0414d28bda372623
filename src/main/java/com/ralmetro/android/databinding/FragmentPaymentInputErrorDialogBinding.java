/*
 * Holds typed references to the input error dialog's action button, title, message and progress
 * bar, plus a PaymentCommonDialogViewModel slot. The static inflate methods load the layout
 * through inflateInternal, and the shown Impl subclass fills the final fields via the protected
 * constructor.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.payment.common.PaymentCommonDialogViewModel;

public abstract class FragmentPaymentInputErrorDialogBinding extends ViewDataBinding {
  public final Button actionButton;

  public final TextView messageText;

  public final ProgressBar progressBar;

  public final TextView titleText;

  protected PaymentCommonDialogViewModel mViewModel;

  /**
   * The Impl passes slots in this parameter order: 1, 3, 2 and 4. titleText and messageText are
   * both TextViews, so swapping them would compile but would show the wrong view.
   */
  protected FragmentPaymentInputErrorDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button actionButton, TextView messageText, TextView titleText,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.messageText = messageText;
    this.titleText = titleText;
    this.progressBar = progressBar;
  }

  /**
   * Uses the default binding component from DataBindingUtil.
   */
  public static FragmentPaymentInputErrorDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot are used as in LayoutInflater.inflate.
   */
  public static FragmentPaymentInputErrorDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentPaymentInputErrorDialogBinding>inflateInternal(inflater, R.layout.fragment_payment_input_error_dialog, root, attachToRoot, component);
  }
}
