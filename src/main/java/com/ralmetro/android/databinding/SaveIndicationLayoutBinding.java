/*
 * Declares a view binding whose getRoot returns the LinearLayout held in its root field.
 */
package com.ralmetro.android.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class SaveIndicationLayoutBinding implements ViewBinding {

    private LinearLayout root;

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
