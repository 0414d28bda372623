/*
 * Holds the orders history layout's three included sections: a task progress bar, a filter
 * container and a paged list. The first two are required, while pagedListInclude is null when the
 * subclass finds no view for it.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentOrdersHistoryBinding extends ViewDataBinding {
  @NonNull
  public final FiltersContainerBinding filtersInclude;

  @Nullable
  public final PagedListBinding pagedListInclude;

  @NonNull
  public final LayoutTaskProgressBarBinding progressBarInclude;

  protected FragmentOrdersHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutTaskProgressBarBinding progressBarInclude,
      FiltersContainerBinding filtersInclude, PagedListBinding pagedListInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBarInclude = progressBarInclude;
    this.filtersInclude = filtersInclude;
    this.pagedListInclude = pagedListInclude;
  }
}
