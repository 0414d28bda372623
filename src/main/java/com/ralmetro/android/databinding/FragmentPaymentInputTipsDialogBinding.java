/*
 * Holds typed references to the tips dialog's action button, icon, message, title and progress
 * bar, plus a PaymentCommonDialogViewModel slot. The static inflate methods pass the tips dialog
 * layout resource to ViewDataBinding.inflateInternal, which inflates it and returns the binding
 * object for that layout. The protected constructor assigns each final field once, and callers
 * then reach the views through these fields.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.payment.common.PaymentCommonDialogViewModel;

public abstract class FragmentPaymentInputTipsDialogBinding extends ViewDataBinding {
  public final Button actionButton;

  public final AppCompatImageView iconImage;

  public final TextView messageText;

  public final ProgressBar progressBar;

  public final TextView titleText;

  protected PaymentCommonDialogViewModel mViewModel;

  /**
   * The parameter order is the contract for whatever constructs this binding. titleText and
   * messageText are both TextViews, so they could be swapped without a compile error, and the
   * wrong view would then be bound.
   */
  protected FragmentPaymentInputTipsDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button actionButton, AppCompatImageView iconImage, TextView messageText,
      TextView titleText, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.messageText = messageText;
    this.titleText = titleText;
    this.progressBar = progressBar;
  }

  /**
   * Uses the default binding component from DataBindingUtil.
   */
  public static FragmentPaymentInputTipsDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies the layout parameters and, when attachToRoot is true, also becomes the parent,
   * as in LayoutInflater.inflate.
   */
  public static FragmentPaymentInputTipsDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentPaymentInputTipsDialogBinding>inflateInternal(inflater, R.layout.fragment_payment_input_tips_dialog, root, attachToRoot, component);
  }
}
