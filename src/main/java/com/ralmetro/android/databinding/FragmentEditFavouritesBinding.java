/*
 * Declares the typed views, two included section bindings and two variables for an edit-favourites
 * screen. A subclass implements the setters and decides from these values whether the list or the
 * empty-state section is shown.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ua.ralnorex.cosmos.ui.favourites.edit.EditFavouritesViewModel;

public abstract class FragmentEditFavouritesBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final EmptyListComponentBinding emptyListComponent;
    public final ConstraintLayout rootLayout;
    public final ToolbarSectionBinding toolbarSection;
    /**
     * Last view model given to setViewModel and returned by getViewModel; null until set.
     */
    protected EditFavouritesViewModel mViewModel;
    /**
     * Boxed flag that may be null; the implementation unboxes null as false when binding.
     */
    protected Boolean mIsEmpty;

    protected FragmentEditFavouritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, EmptyListComponentBinding emptyListComponent,
        ConstraintLayout rootLayout, ToolbarSectionBinding toolbarSection) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyListComponent = emptyListComponent;
        this.rootLayout = rootLayout;
        this.toolbarSection = toolbarSection;
    }

    /**
     * The implementation sets a dirty bit and requests a rebind instead of touching views
     * immediately.
     */
    public abstract void setViewModel(EditFavouritesViewModel viewModel);

    public abstract void setIsEmpty(Boolean isEmpty);

    public EditFavouritesViewModel getViewModel() {
        return mViewModel;
    }

    public Boolean getIsEmpty() {
        return mIsEmpty;
    }
}
