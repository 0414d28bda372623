/*
 * Exposes a FrameLayout root through the ViewBinding getRoot contract and references no child
 * views.
 */
package com.ralmetro.android.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class PagerIndicationItemBinding implements ViewBinding {

    private FrameLayout rootView;

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
