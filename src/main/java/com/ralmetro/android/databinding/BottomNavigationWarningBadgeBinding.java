/*
 * Implements ViewBinding by returning the private FrameLayout field as the root view.
 */
package com.ralmetro.android.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class BottomNavigationWarningBadgeBinding implements ViewBinding {
    private FrameLayout rootLayout;

    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }
}
