/*
 * Abstract data-binding holder for the newer deposit amount layout, with the same three view
 * fields and DepositItem slot as the older holder. The static inflate overloads are the entry
 * point. The three-argument overload takes DataBindingUtil's default component and delegates to
 * the four-argument overload, which inflates R.layout.Ca through ViewDataBinding.inflateInternal
 * and returns the binding created for it.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.payment.entity.DepositItem;

public abstract class ItemPaymentSelectAmountNewBinding extends ViewDataBinding {
  public final LinearLayout amountLayout;

  public final TextView bonusText;

  public final TextView amountText;

  /**
   * Held for subclasses; this class itself never reads it.
   */
  protected DepositItem depositItem;

  protected ItemPaymentSelectAmountNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout amountLayout, TextView bonusText, TextView amountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountLayout = amountLayout;
    this.bonusText = bonusText;
    this.amountText = amountText;
  }

  public static ItemPaymentSelectAmountNewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPaymentSelectAmountNewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.Ca, root, attachToRoot, component);
  }
}
