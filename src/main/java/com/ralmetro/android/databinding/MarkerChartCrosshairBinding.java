/*
 * View binding rooted at a FrameLayout; getRoot returns the stored rootView field, and no child
 * views are bound.
 */
package com.ralmetro.android.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MarkerChartCrosshairBinding implements ViewBinding {

    private FrameLayout rootView;

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
