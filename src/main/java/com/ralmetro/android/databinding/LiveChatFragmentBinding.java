/*
 * Exposes a FrameLayout as the root of a view binding; getRoot returns the rootView field as
 * stored, with no child views bound.
 */
package com.ralmetro.android.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LiveChatFragmentBinding implements ViewBinding {

    private FrameLayout rootView;

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
