/*
 * Holds the buy and sell trade buttons of a component layout and the two nullable visibility
 * values that a subclass binds to them. The buttons are assigned once in the constructor.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.instrument.details.helpers.TradeButton;

public abstract class InstrumentTradeButtonsComponentBinding extends ViewDataBinding {
  public final TradeButton buyButton;

  public final TradeButton sellButton;

  /**
   * Null until set. The binding pass reads null as false.
   */
  protected Boolean mBuyVisible;

  protected Boolean mSellVisible;

  protected InstrumentTradeButtonsComponentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TradeButton buyButton, TradeButton sellButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyButton = buyButton;
    this.sellButton = sellButton;
  }
}
