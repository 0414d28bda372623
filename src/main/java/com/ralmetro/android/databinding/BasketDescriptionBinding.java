/*
 * Implements ViewBinding by returning the held LinearLayout from getRoot; no other views or data
 * are bound.
 */
package com.ralmetro.android.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class BasketDescriptionBinding implements ViewBinding {

    private LinearLayout rootLayout;

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
