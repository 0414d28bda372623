/*
 * Declares the view handles and model holder for a trade-history row, plus static inflate helpers
 * that build the binding from the item_history_trade layout. setModel is left to a subclass, which
 * stores the value in mModel and rebinds.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.pagedlist.items.TradeHistoryItemModel;

public abstract class ItemHistoryTradeBinding extends ViewDataBinding {
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final TextView valueView;
    /**
     * Null until setModel is first called; getModel returns it as it is.
     */
    protected TradeHistoryItemModel mModel;
    protected ItemHistoryTradeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView subtitleView
        , ImageView iconView
        , TextView titleView
        , TextView statusView
        , TextView valueView
    ) {
        // Subclasses pass 0 here, so the binding watches no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.statusView = statusView;
        this.valueView = valueView;
    }
    public abstract void setModel(@Nullable TradeHistoryItemModel Model);
    @NonNull
    public static ItemHistoryTradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default binding component to the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHistoryTradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the inflated view is not added to root, though root can still
        // supply layout parameters, as with LayoutInflater.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_history_trade, root, attachToRoot, component);
    }

    public TradeHistoryItemModel getModel() {
        return mModel;
    }
}
