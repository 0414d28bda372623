/*
 * Holds typed references to the currency selection dialog's close button, title and currency
 * RecyclerView, plus a slot for a SelectCurrencyViewModel. The static inflate methods load the
 * layout, and the shown Impl subclass assigns the fields once through the protected constructor.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.payment.method.currency.SelectCurrencyViewModel;

public abstract class FragmentPaymentDialogSelectCurrencyBinding extends ViewDataBinding {
  public final AppCompatImageButton closeButton;

  public final RecyclerView currencyList;

  public final TextView titleText;

  /**
   * Written by the Impl's setViewModel. That Impl's executeBindings doesn't read it.
   */
  protected SelectCurrencyViewModel mViewModel;

  /**
   * The argument order must match the Impl constructor: slot 2 goes to closeButton, slot 1 to
   * titleText and slot 3 to currencyList.
   */
  protected FragmentPaymentDialogSelectCurrencyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton closeButton, TextView titleText,
      RecyclerView currencyList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.currencyList = currencyList;
  }

  /**
   * Uses the default binding component from DataBindingUtil.
   */
  public static FragmentPaymentDialogSelectCurrencyBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot are used as in LayoutInflater.inflate.
   */
  public static FragmentPaymentDialogSelectCurrencyBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.<FragmentPaymentDialogSelectCurrencyBinding>inflateInternal(inflater, R.layout.fragment_payment_dialog_select_currency, root, attachToRoot, component);
  }
}
