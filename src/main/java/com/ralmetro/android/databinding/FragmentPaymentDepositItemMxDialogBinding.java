/*
 * Holds typed references to the eight views of the item dialog layout, including a RecyclerView
 * for the item list, plus a protected view model slot. The static inflate methods load that layout
 * through ViewDataBinding.inflateInternal, and the shown Impl subclass fills the final fields
 * through the protected constructor.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.payment.common.PaymentCommonDialogViewModel;

public abstract class FragmentPaymentDepositItemMxDialogBinding extends ViewDataBinding {
  public final Button actionButton;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout itemLayout;

  public final RecyclerView itemList;

  public final TextView labelText;

  public final TextView noteText;

  public final TextView titleText;

  public final TextView valueText;

  protected PaymentCommonDialogViewModel mViewModel;

  /**
   * The parameter order is the contract with the Impl constructor. valueText, titleText, labelText
   * and noteText are all TextViews, so a reordering there would still compile but would bind the
   * wrong view.
   */
  protected FragmentPaymentDepositItemMxDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView valueText, ConstraintLayout itemLayout,
      Button actionButton, RecyclerView itemList, ConstraintLayout contentLayout,
      TextView titleText, TextView labelText, TextView noteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.valueText = valueText;
    this.itemLayout = itemLayout;
    this.actionButton = actionButton;
    this.itemList = itemList;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.labelText = labelText;
    this.noteText = noteText;
  }

  /**
   * Uses the default binding component from DataBindingUtil.
   */
  public static FragmentPaymentDepositItemMxDialogBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot behave as in LayoutInflater.inflate: root gives layout parameters and,
   * when attachToRoot is true, is also the parent.
   */
  public static FragmentPaymentDepositItemMxDialogBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.<FragmentPaymentDepositItemMxDialogBinding>inflateInternal(inflater, R.layout.fragment_payment_deposit_item_mx_dialog, root, attachToRoot, component);
  }
}
