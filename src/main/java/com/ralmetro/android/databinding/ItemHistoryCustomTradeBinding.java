/*
 * Abstract binding for a custom trade history row with an icon, a root layout, a title and a
 * subtitle, built around a TradeHistoryItemCustomModel. The model is held in the protected mItem
 * field and read back by getItem. setItem is abstract, so the implementation decides how a new
 * item is stored and rebound. Both inflate overloads resolve R.layout.item_history_custom_trade
 * through ViewDataBinding.inflateInternal.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.pagedlist.items.TradeHistoryItemCustomModel;

public abstract class ItemHistoryCustomTradeBinding extends ViewDataBinding {
  /**
   * Holds null until a subclass assigns it, so getItem can return null.
   */
  protected TradeHistoryItemCustomModel mItem;

  public final ImageView iconView;

  public final LinearLayout rootLayout;

  public final TextView titleView;

  public final TextView subtitleView;

  protected ItemHistoryCustomTradeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconView, LinearLayout rootLayout, TextView titleView,
      TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setItem(TradeHistoryItemCustomModel item);

  public static ItemHistoryCustomTradeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, passing DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHistoryCustomTradeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The component is passed on to the created binding, and the result comes back as this
    // abstract type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_history_custom_trade, root, attachToRoot, component);
  }

    public TradeHistoryItemCustomModel getItem() {
        return mItem;
    }
}
