package com.ralmetro.android.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the trade-history item placeholder. It exposes only its FrameLayout root.
 */
public final class HistoryTradeItemPlaceholderBinding implements ViewBinding {
    private FrameLayout rootView;

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
