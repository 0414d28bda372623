/*
 * Declares a binding type with one HistoryTradeHeaderModel variable and no view fields or inflate
 * helpers. Subclasses implement setTradeHeaderModel to store the model. getTradeHeaderModel
 * returns whatever was last stored in mTradeHeaderModel, which is null until a subclass stores a
 * model.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.portfolio.history.trade.HistoryTradeHeaderModel;

public abstract class HistoryTradeHeaderRowBinding extends ViewDataBinding {
  @Bindable
  protected HistoryTradeHeaderModel mTradeHeaderModel;

  protected HistoryTradeHeaderRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTradeHeaderModel(@Nullable HistoryTradeHeaderModel tradeHeaderModel);

    public HistoryTradeHeaderModel getTradeHeaderModel() {
        return mTradeHeaderModel;
    }
}
