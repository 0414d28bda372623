/*
 * Abstract data-binding holder for the deposit amount item. It keeps the three bound views that
 * its concrete subclass passes in, and the DepositItem that the subclass reads when it binds.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.payment.entity.DepositItem;

public abstract class ItemPaymentSelectAmountBinding extends ViewDataBinding {

  public final LinearLayout amountLayout;

  public final TextView bonusText;

  public final TextView amountText;

  /**
   * Written by the subclass's setItem and read in executeBindings; null until an item is set.
   */
  protected DepositItem depositItem;

  protected ItemPaymentSelectAmountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout amountLayout, TextView bonusText, TextView amountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountLayout = amountLayout;
    this.bonusText = bonusText;
    this.amountText = amountText;
  }
}
