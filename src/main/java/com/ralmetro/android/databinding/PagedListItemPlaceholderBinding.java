/*
 * Wraps a placeholder row whose root is a FrameLayout and which references no child views; inflate
 * builds the row and bind only checks and casts the root.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.ralmetro.android.R;

public final class PagedListItemPlaceholderBinding implements ViewBinding {

    private final FrameLayout rootView;

    private PagedListItemPlaceholderBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static PagedListItemPlaceholderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the inflated root itself, which bind needs;
        // when the view is then added by hand, parent must not be null.
        View root = inflater.inflate(R.layout.paged_list_item_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PagedListItemPlaceholderBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new PagedListItemPlaceholderBinding((FrameLayout) rootView);
    }
}
