/*
 * Holds the four text views of a trade-details header row together with the header model, and
 * builds the binding from the item_history_trade_details_header layout. A subclass implements
 * setHeader to store mHeader and rebind.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.portfolio.history.details.HistoryDetailsRowModel;

public abstract class ItemHistoryTradeDetailsHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView descriptionView;
    /**
     * Stays null until setHeader runs; getHeader returns that value, null included.
     */
    protected HistoryDetailsRowModel.Header mHeader;
    protected ItemHistoryTradeDetailsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , TextView valueView
        , TextView subtitleView
        , TextView descriptionView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.valueView = valueView;
        this.subtitleView = subtitleView;
        this.descriptionView = descriptionView;
    }
    /**
     * Null is accepted, and the subclass then binds empty values.
     */
    public abstract void setHeader(@Nullable HistoryDetailsRowModel.Header Header);
    @NonNull
    public static ItemHistoryTradeDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHistoryTradeDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout resource decides which views fill the four handles. root is the optional
        // parent, and attachToRoot decides whether the row is added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_history_trade_details_header, root, attachToRoot, component);
    }

    public HistoryDetailsRowModel.Header getHeader() {
        return mHeader;
    }
}
