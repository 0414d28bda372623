/*
 * Exposes the views of a list-item placeholder, seven plain View shapes and one
 * ShimmerFrameLayout, plus a nullable loading flag. The subclass supplies the views from its
 * bindings array and implements setLoading; getLoading returns mLoading as stored, null until
 * assigned.
 */
package com.ralmetro.android.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class TradeListItemPlaceholderBinding extends ViewDataBinding {
    public final android.view.View buttonPlaceholder;
    public final android.view.View buttonTextPlaceholder;
    public final android.view.View namePlaceholder;
    public final android.view.View iconPlaceholder;
    public final android.view.View secondButtonPlaceholder;
    public final android.view.View secondButtonTextPlaceholder;
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    public final android.view.View dividerPlaceholder;

    /**
     * Arguments are stored in the order given; the subclass decides which bindings slot fills each
     * one.
     */
    protected TradeListItemPlaceholderBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, android.view.View buttonPlaceholder, android.view.View buttonTextPlaceholder, android.view.View namePlaceholder, android.view.View iconPlaceholder, android.view.View secondButtonPlaceholder, android.view.View secondButtonTextPlaceholder, com.facebook.shimmer.ShimmerFrameLayout shimmerLayout, android.view.View dividerPlaceholder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonPlaceholder = buttonPlaceholder;
        this.buttonTextPlaceholder = buttonTextPlaceholder;
        this.namePlaceholder = namePlaceholder;
        this.iconPlaceholder = iconPlaceholder;
        this.secondButtonPlaceholder = secondButtonPlaceholder;
        this.secondButtonTextPlaceholder = secondButtonTextPlaceholder;
        this.shimmerLayout = shimmerLayout;
        this.dividerPlaceholder = dividerPlaceholder;
    }

    /**
     * In the subclass this value drives only shimmerLayout; the other seven views are never
     * written by the binding.
     */
    public abstract void setLoading(java.lang.Boolean loading);
    protected java.lang.Boolean mLoading;

    public java.lang.Boolean getLoading() {
        return mLoading;
    }
}
