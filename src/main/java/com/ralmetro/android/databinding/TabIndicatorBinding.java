package com.ralmetro.android.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The Binding class implementation for tab_indicator.xml file.
 */
public final class TabIndicatorBinding implements ViewBinding {
    private FrameLayout rootView;

	/**
	 * View binding for tab_indicator.xml; it exposes only its root FrameLayout.
	 */
	@Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
