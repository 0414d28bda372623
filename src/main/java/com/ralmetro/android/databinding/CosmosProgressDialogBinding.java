package com.ralmetro.android.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding whose getRoot returns the rootView field as a FrameLayout.
 */
public final class CosmosProgressDialogBinding implements ViewBinding {

    @NonNull
    private FrameLayout rootView;

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

}
