/*
 * Holds typed references to the views of the deposit amount dialog layout, so callers can reach
 * each view without looking it up by id. There are thirty-two public final view fields and one
 * protected view model slot. The static inflate methods are the entry point: they pass the layout
 * resource to ViewDataBinding.inflateInternal, which inflates it and returns the binding object.
 * The shown Impl subclass then feeds the located views into the protected constructor, which
 * copies them into the fields. After that the fields never change, and the view model is supplied
 * through the subclass's setViewModel or setVariable.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.payment.common.PaymentCommonDialogViewModel;

public abstract class FragmentPaymentDepositAmountDialogBinding extends ViewDataBinding {
  public final MaterialTextView amountHintText;

  public final MaterialTextView amountInfoText;

  public final MaterialTextView balanceText;

  public final AppCompatImageButton closeButton;

  public final ConstraintLayout contentLayout;

  public final TextView currencyText;

  public final MaterialTextView detailInfoText;

  public final MaterialTextView detailText;

  public final TextView errorText;

  public final MaterialTextView feeInfoText;

  public final MaterialTextView feeText;

  public final TextView footerText;

  public final MaterialTextView hintText;

  public final ImageView iconImage;

  public final MaterialTextView labelText;

  public final MaterialTextView limitText;

  public final TextView maxAmountText;

  public final MaterialTextView maxHintText;

  public final MaterialTextView minAmountText;

  public final MaterialTextView minHintText;

  public final MaterialTextView noteInfoText;

  public final MaterialTextView noteText;

  public final ProgressBar progressBar;

  public final MaterialTextView rateInfoText;

  public final MaterialTextView rateText;

  public final TextView subtitleText;

  public final Button submitButton;

  public final TextView titleText;

  public final MaterialTextView totalText;

  public final TextView valueText;

  public final MaterialTextView warningInfoText;

  public final MaterialTextView warningText;

  /**
   * Only the Impl's setViewModel writes this slot, and the Impl's executeBindings never reads it,
   * so changing it changes no view.
   */
  protected PaymentCommonDialogViewModel mViewModel;

  /**
   * The parameter order differs from the field order and must match the argument order in the Impl
   * constructor exactly. Many parameters share the MaterialTextView or TextView type, so swapping
   * two of them would still compile but would silently put the wrong view into a field.
   */
  protected FragmentPaymentDepositAmountDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView minAmountText, MaterialTextView minHintText,
      TextView footerText, TextView valueText, MaterialTextView feeText,
      MaterialTextView feeInfoText, MaterialTextView limitText, MaterialTextView maxHintText,
      AppCompatImageButton closeButton, MaterialTextView amountInfoText,
      MaterialTextView balanceText, MaterialTextView rateText, MaterialTextView rateInfoText,
      ConstraintLayout contentLayout, TextView currencyText, TextView subtitleText,
      MaterialTextView noteText, MaterialTextView noteInfoText, MaterialTextView labelText,
      MaterialTextView totalText, MaterialTextView detailText, MaterialTextView detailInfoText,
      MaterialTextView warningText, MaterialTextView warningInfoText, Button submitButton,
      ImageView iconImage, ProgressBar progressBar, TextView titleText,
      MaterialTextView amountHintText, MaterialTextView hintText, TextView maxAmountText,
      TextView errorText) {
    // _localFieldCount is how many observable fields the binding tracks for change callbacks. The
    // Impl passes 0 for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.minAmountText = minAmountText;
    this.minHintText = minHintText;
    this.footerText = footerText;
    this.valueText = valueText;
    this.feeText = feeText;
    this.feeInfoText = feeInfoText;
    this.limitText = limitText;
    this.maxHintText = maxHintText;
    this.closeButton = closeButton;
    this.amountInfoText = amountInfoText;
    this.balanceText = balanceText;
    this.rateText = rateText;
    this.rateInfoText = rateInfoText;
    this.contentLayout = contentLayout;
    this.currencyText = currencyText;
    this.subtitleText = subtitleText;
    this.noteText = noteText;
    this.noteInfoText = noteInfoText;
    this.labelText = labelText;
    this.totalText = totalText;
    this.detailText = detailText;
    this.detailInfoText = detailInfoText;
    this.warningText = warningText;
    this.warningInfoText = warningInfoText;
    this.submitButton = submitButton;
    this.iconImage = iconImage;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.amountHintText = amountHintText;
    this.hintText = hintText;
    this.maxAmountText = maxAmountText;
    this.errorText = errorText;
  }

  /**
   * Uses the library's default binding component, so any custom DataBindingComponent set through
   * DataBindingUtil applies here.
   */
  public static FragmentPaymentDepositAmountDialogBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies the layout parameters and, when attachToRoot is true, also becomes the parent of
   * the inflated tree, as with LayoutInflater.inflate. The generic argument lets inflateInternal
   * return this binding type without a cast at the call site.
   */
  public static FragmentPaymentDepositAmountDialogBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.<FragmentPaymentDepositAmountDialogBinding>inflateInternal(inflater, R.layout.fragment_payment_deposit_amount_dialog, root, attachToRoot, component);
  }
}
