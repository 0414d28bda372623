/*
 * Declares typed references to four included layout bindings and a LinearLayout, plus a view model
 * for a subclass to bind. setViewModel is abstract, and the getter returns the stored value.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.portfolio.history.trade.HistoryTradeViewModel;

public abstract class FragmentTradesHistoryBinding extends ViewDataBinding {

    /**
     * The subclass's setViewModel assigns this field; it is null until that setter runs.
     */
    protected HistoryTradeViewModel mViewModel;
    /**
     * Included layouts are exposed as their own binding objects, so their inner views are reached
     * through these fields.
     */
    public final LayoutTaskProgressBarBinding progressBar;
    public final HistoryTradeHeaderRowBinding headerRow;
    public final FiltersContainerBinding filtersContainer;
    public final PagedListBinding pagedList;
    public final LinearLayout contentLayout;

    protected FragmentTradesHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutTaskProgressBarBinding progressBar, HistoryTradeHeaderRowBinding headerRow, FiltersContainerBinding filtersContainer, PagedListBinding pagedList, LinearLayout contentLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.headerRow = headerRow;
        this.filtersContainer = filtersContainer;
        this.pagedList = pagedList;
        this.contentLayout = contentLayout;
    }

    public abstract void setViewModel(HistoryTradeViewModel viewModel);

    public HistoryTradeViewModel getViewModel() {
        return mViewModel;
    }
}
