/*
 * Wraps the progress dialog's root FrameLayout as a view binding. bind only casts the given view
 * and stores it, and getRoot returns that same view.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CosmosProgressDialogBinding implements ViewBinding {

    @NonNull
    private FrameLayout rootView;

    private CosmosProgressDialogBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static CosmosProgressDialogBinding bind(@NonNull View rootView) {
        // A root that is not a FrameLayout fails here with ClassCastException.
        return new CosmosProgressDialogBinding((FrameLayout) rootView);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

}
