/*
 * Holds the shimmer view of the list header placeholder and a nullable loading flag; setLoading is
 * left to the subclass, and getLoading returns mLoading as stored, null until assigned.
 */
package com.ralmetro.android.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class TradeListHeaderPlaceholderBinding extends ViewDataBinding {
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;

    protected TradeListHeaderPlaceholderBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, com.facebook.shimmer.ShimmerFrameLayout shimmerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shimmerLayout = shimmerLayout;
    }

    public abstract void setLoading(java.lang.Boolean loading);
    protected java.lang.Boolean mLoading;

    public java.lang.Boolean getLoading() {
        return mLoading;
    }
}
