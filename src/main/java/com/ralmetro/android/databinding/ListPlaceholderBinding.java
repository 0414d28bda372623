/*
 * Binds a shimmer placeholder layout whose root view is itself the shimmer container and holds a
 * RecyclerView. bind looks the list up by id, fails at once if it is absent, and exposes the same
 * root object under both the rootView and shimmer fields.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralmetro.android.R;

public final class ListPlaceholderBinding implements ViewBinding {
    private final ShimmerFrameLayout rootView;

    public final RecyclerView recyclerView;

    public final ShimmerFrameLayout shimmer;

    private ListPlaceholderBinding(ShimmerFrameLayout rootView, RecyclerView recyclerView, ShimmerFrameLayout shimmer) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.shimmer = shimmer;
    }

    @Override
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    /**
     * The given view must be the layout's root ShimmerFrameLayout, because it is cast directly;
     * any other view type throws ClassCastException.
     */
    public static ListPlaceholderBinding bind(View view) {
        int id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView == null) {
            // The error names the missing view by its full resource name rather than the bare
            // numeric id, so the broken layout is easy to identify.
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        ShimmerFrameLayout shimmer = (ShimmerFrameLayout) view;

        return new ListPlaceholderBinding((ShimmerFrameLayout) view, recyclerView, shimmer);
    }

}
