/*
 * Holds the icon, title and value views of a single-line trade-details row together with the line
 * model, and builds the binding from the item_history_trade_details_single_line layout. A subclass
 * implements setLine to store mLine and rebind.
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

import ua.ralnorex.cosmos.ui.portfolio.history.details.HistoryDetailsRowModel;

public abstract class ItemHistoryTradeDetailsSingleLineBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView valueView;
    /**
     * Null until setLine runs; getLine returns it unchanged.
     */
    protected HistoryDetailsRowModel.SingleLine mLine;
    protected ItemHistoryTradeDetailsSingleLineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , TextView titleView
        , TextView valueView
    ) {
        // The views are stored once in final fields, so they stay the same for the life of the
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.valueView = valueView;
    }
    /**
     * Null is allowed, and the subclass then shows no icon, no divider and empty text.
     */
    public abstract void setLine(@Nullable HistoryDetailsRowModel.SingleLine Line);
    @NonNull
    public static ItemHistoryTradeDetailsSingleLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the overload below with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHistoryTradeDetailsSingleLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot controls whether the inflated row is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_history_trade_details_single_line, root, attachToRoot, component);
    }

    public HistoryDetailsRowModel.SingleLine getLine() {
        return mLine;
    }
}
