/*
 * Holds three included bindings of the fund history layout as final fields: the filters container,
 * a paged list and the toolbar. The constructor passes the component, root and observed field
 * count to ViewDataBinding, then sets each field once.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentFundHistoryBinding extends ViewDataBinding {
  @NonNull
  public final FiltersContainerBinding filtersContainer;

  @NonNull
  public final PagedListBinding pagedList;

  @NonNull
  public final ToolbarSectionBinding toolbar;

  protected FragmentFundHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FiltersContainerBinding filtersContainer, PagedListBinding pagedList,
      ToolbarSectionBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filtersContainer = filtersContainer;
    this.pagedList = pagedList;
    this.toolbar = toolbar;
  }
}
