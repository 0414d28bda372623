/*
 * Wraps a layout whose root is a FrameLayout. bind casts the given view to FrameLayout, throwing
 * ClassCastException for any other view type, and getRoot returns it.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AnalysisItemHeaderPlaceholderBinding implements ViewBinding {

    @NonNull
    private FrameLayout root;

    private AnalysisItemHeaderPlaceholderBinding(@NonNull FrameLayout root) {
        this.root = root;
    }

    @NonNull
    public static AnalysisItemHeaderPlaceholderBinding bind(@NonNull View rootView) {
        return new AnalysisItemHeaderPlaceholderBinding((FrameLayout) rootView);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
}
