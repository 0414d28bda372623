/*
 * Declares the abstract binding for the search screen: final references to its toolbar, fragment
 * container, empty-state text, three images, search bar and search input, plus the SearchViewModel
 * the layout reads. A concrete subclass passes the views through the protected constructor and
 * implements setViewModel, which has to store into mViewModel for getViewModel to return it.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import ua.gartevan.cosmos.ui.custom.expandabletoolbar.ExpandableToolbar;
import ua.gartevan.cosmos.ui.search.SearchViewModel;

/**
 *
 *  Main Fragment Search
 */
public abstract class FragmentMainSearchBinding extends ViewDataBinding {


  // variables
  protected SearchViewModel mViewModel;

  // views
  public final ExpandableToolbar toolbar;

  public final FragmentContainerView fragmentContainer;

  public final TextView emptyText;

  public final ImageView imageView;

  public final ImageView imageView2;

  public final ImageView imageView3;

  public final LinearLayout searchBar;

  public final EditText searchInput;

  /**
   * The three ImageView arguments are matched by position only, so swapping two of them compiles
   * but wires the wrong view.
   */
  protected FragmentMainSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableToolbar toolbar, FragmentContainerView fragmentContainer, TextView emptyText,
      ImageView imageView, ImageView imageView2, ImageView imageView3, LinearLayout searchBar,
      EditText searchInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.fragmentContainer = fragmentContainer;
    this.emptyText = emptyText;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.searchBar = searchBar;
    this.searchInput = searchInput;
  }

  public abstract void setViewModel(SearchViewModel viewModel);

    /**
     * Returns null until a subclass has assigned mViewModel.
     */
    public SearchViewModel getViewModel() {
        return mViewModel;
    }
}
