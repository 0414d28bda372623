/*
 * Exposes the LinearLayout held in its private field as this view binding's root.
 */
package com.ralmetro.android.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class FilterByTypeLayoutBinding implements ViewBinding {
    private LinearLayout typeRoot;

    @Override
    public LinearLayout getRoot() {
        return typeRoot;
    }
}
