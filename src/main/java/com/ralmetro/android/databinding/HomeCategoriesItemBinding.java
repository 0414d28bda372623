/*
 * Holds the view handles of the categories home item layout, a RecyclerView and an optional
 * placeholder binding, along with the nullable categoriesItem variable. Subclasses find the views
 * and define how the variable is set and bound.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ua.ralnorex.cosmos.ui.home.items.CategoriesHomeItem;

public abstract class HomeCategoriesItemBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * May be null: the subclass passes null when the layout has no placeholder view.
     */
    @Nullable
    public final ListPlaceholderBinding placeholder;
    @Nullable
    protected CategoriesHomeItem categoriesItem;

    @SuppressWarnings("unchecked")
    protected HomeCategoriesItemBinding(@Nullable Object bindingComponent, @NonNull View root,
        int localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView,
        ListPlaceholderBinding placeholder) {
        // The superclass is set up first, then the two handles are stored unchanged.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.placeholder = placeholder;
    }

}
