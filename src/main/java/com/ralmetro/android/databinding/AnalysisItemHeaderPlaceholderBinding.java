package com.ralmetro.android.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding whose getRoot returns the FrameLayout held in root.
 */
public final class AnalysisItemHeaderPlaceholderBinding implements ViewBinding {

    @NonNull
    private FrameLayout root;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
}
