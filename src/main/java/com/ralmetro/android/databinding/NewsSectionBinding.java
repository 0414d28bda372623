/*
 * Base binding for a news section. It exposes the section's recycler view and holds the nullable
 * visible flag and title text that a subclass binds.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class NewsSectionBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    // variables
    protected Boolean visible;
    protected String title;


    /**
     * Only the recycler view is passed up as a public field; the subclass keeps the title view
     * itself.
     */
    protected NewsSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.recyclerView = recyclerView;
    }
}
