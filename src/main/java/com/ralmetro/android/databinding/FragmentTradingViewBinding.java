/*
 * Abstract base for the trading-view screen binding. It holds the container, the included toolbar
 * binding and the TradingView widget, plus a nullable loading value that subclasses set through
 * setLoading and that getLoading returns as last stored.
 */
package com.ralmetro.android.databinding;

import android.view.View;

public abstract class FragmentTradingViewBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @androidx.annotation.NonNull
    public final com.ralmetro.android.databinding.ToolbarSectionBinding toolbar;
    @androidx.annotation.NonNull
    public final ua.gartevan.tradingview.TradingView tradingView;
    /**
     * Null until setLoading is called; the subclass unboxes null as false.
     */
    @androidx.annotation.Nullable
    protected Boolean mLoading;

    protected FragmentTradingViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container
        , com.ralmetro.android.databinding.ToolbarSectionBinding toolbar
        , ua.gartevan.tradingview.TradingView tradingView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.toolbar = toolbar;
        this.tradingView = tradingView;
    }
    public abstract void setLoading(@androidx.annotation.Nullable Boolean Loading);

    public Boolean getLoading() {
        return mLoading;
    }
}
