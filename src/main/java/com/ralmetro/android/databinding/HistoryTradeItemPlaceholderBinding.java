/*
 * Wraps a FrameLayout root for a placeholder row as a ViewBinding with no child views. bind casts
 * whatever view it receives, so passing any other view type throws ClassCastException.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class HistoryTradeItemPlaceholderBinding implements ViewBinding {
    private FrameLayout rootView;

    private HistoryTradeItemPlaceholderBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public static HistoryTradeItemPlaceholderBinding bind(View rootView) {
        return new HistoryTradeItemPlaceholderBinding((FrameLayout) rootView);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
