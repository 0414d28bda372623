/*
 * View-binding holder whose getRoot returns the stored frame layout root.
 */
package com.ralmetro.android.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class MyTradingFragmentBinding implements ViewBinding {

    private FrameLayout rootView;

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

}
