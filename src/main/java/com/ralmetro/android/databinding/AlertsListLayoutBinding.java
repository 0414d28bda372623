/*
 * Exposes a RecyclerView field as the root view, so the list itself is what getRoot returns to
 * ViewBinding callers.
 */
package com.ralmetro.android.databinding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class AlertsListLayoutBinding implements ViewBinding {
    private RecyclerView recyclerRoot;

    @Override
    public RecyclerView getRoot() {
        return recyclerRoot;
    }

}
