/*
 * Wraps a view binding whose getRoot returns the LinearLayout held in rootView; it exposes no
 * other views.
 */
package com.ralmetro.android.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ConfirmationDialogBinding implements ViewBinding {
    private LinearLayout rootView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
