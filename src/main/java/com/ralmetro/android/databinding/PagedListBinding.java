/*
 * Wraps a swipe-to-refresh layout that holds a recycler view and a shimmer layout. bind looks up
 * the two children once and keeps them as final fields, and it throws if either child is missing.
 * The root itself serves both as the value getRoot returns and as the swipeRefresh field.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralmetro.android.R;

public final class PagedListBinding implements ViewBinding {

    private final SwipeRefreshLayout rootView;

    public final RecyclerView recyclerView;

    public final ShimmerFrameLayout shimmerLayout;

    public final SwipeRefreshLayout swipeRefresh;

    private PagedListBinding(SwipeRefreshLayout rootView, RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout, SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    public static PagedListBinding bind(View rootView) {

        // id always holds the id being searched for, so a failed lookup reports the first missing
        // view. Example: a present recycler view with no shimmer layout reports shimmer_layout.
        int id;
        missingId:
        {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.shimmer_layout;
                ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (shimmerLayout != null) {
                    // The root is cast, not searched for, so a root of another type throws
                    // ClassCastException.
                    SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;
                    return new PagedListBinding((SwipeRefreshLayout) rootView, recyclerView, shimmerLayout, swipeRefresh);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }
}
