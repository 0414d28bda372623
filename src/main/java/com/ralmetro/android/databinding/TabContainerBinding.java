package com.ralmetro.android.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The Binding class implementation for tab_container.xml file.
 */
public final class TabContainerBinding implements ViewBinding {
    /**
     * View binding for tab_container.xml; it exposes only its root FrameLayout.
     */
    private FrameLayout rootView;

	@Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
