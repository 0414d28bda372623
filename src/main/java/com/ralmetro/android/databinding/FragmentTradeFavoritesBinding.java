/*
 * Declares the typed view fields and bindable state for a layout with two lists and two included
 * components. The setters are abstract, and a subclass stores each value and schedules a rebind.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ua.ralnorex.cosmos.ui.favourites.FavouritesViewModel;

public abstract class FragmentTradeFavoritesBinding extends ViewDataBinding {

    /**
     * These hold the last values given to the setters, which the subclass reads while it rebinds;
     * each is null until its setter runs.
     */
    protected Boolean mIsEmptyVisible;
    protected FavouritesViewModel mViewModel;
    protected Boolean mIsLoading;
    /**
     * Included layouts are exposed as their own binding objects rather than as plain views.
     */
    public final EmptyListComponentBinding emptyListComponent;
    public final RecyclerView favoritesList;
    public final RecommandFavoriteListComponentBinding recommendedListComponent;
    public final RecyclerView recommendedList;

    protected FragmentTradeFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EmptyListComponentBinding emptyListComponent, RecyclerView favoritesList, RecommandFavoriteListComponentBinding recommendedListComponent, RecyclerView recommendedList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyListComponent = emptyListComponent;
        this.favoritesList = favoritesList;
        this.recommendedListComponent = recommendedListComponent;
        this.recommendedList = recommendedList;
    }

    public abstract void setEmptyVisible(Boolean isEmptyVisible);
    public abstract void setLoading(Boolean isLoading);
    public abstract void setViewModel(FavouritesViewModel viewModel);

    /**
     * Returns whatever setViewModel stored, or null before the first call.
     */
    public FavouritesViewModel getViewModel() {
        return mViewModel;
    }
}
