/*
 * Exposes the ScrollView held in its private field as this view binding's root.
 */
package com.ralmetro.android.databinding;

import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

public final class FeedDetailsLayoutBinding implements ViewBinding {
    private ScrollView scrollRoot;

    @Override
    public ScrollView getRoot() {
        return scrollRoot;
    }
}
