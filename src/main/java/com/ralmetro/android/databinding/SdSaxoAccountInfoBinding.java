/*
 * Declares a view binding whose getRoot returns the ConstraintLayout held in its root field as
 * root.
 */
package com.ralmetro.android.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SdSaxoAccountInfoBinding implements ViewBinding {

    private ConstraintLayout root;

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
