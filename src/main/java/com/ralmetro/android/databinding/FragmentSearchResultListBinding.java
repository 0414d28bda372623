/*
 * Declares the search result list layout's RecyclerView and its bound SearchViewModel. The setter
 * is left to the implementing class, and getViewModel returns whatever was last stored, or null
 * until one is.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ua.gartevan.cosmos.ui.search.SearchViewModel;

public abstract class FragmentSearchResultListBinding extends ViewDataBinding {
  protected SearchViewModel mViewModel;
    public final RecyclerView recyclerView;

  protected FragmentSearchResultListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(SearchViewModel ViewModel);

    public SearchViewModel getViewModel() {
        return mViewModel;
    }
}
