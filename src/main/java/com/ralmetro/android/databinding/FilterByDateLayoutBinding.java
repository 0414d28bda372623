/*
 * Exposes the RelativeLayout held in its private field as this view binding's root.
 */
package com.ralmetro.android.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class FilterByDateLayoutBinding implements ViewBinding {
    private RelativeLayout dateRoot;

    @Override
    public RelativeLayout getRoot() {
        return dateRoot;
    }
}
