/*
 * Abstract binding for the categories list layout: it exposes the layout's RecyclerView and holds
 * the CategoriesViewModel that the implementing subclass reads each time it rebinds.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ua.gartevan.cosmos.ui.categories.CategoriesViewModel;

public abstract class FragmentCategoriesListBinding extends ViewDataBinding {

    /**
     * Written only through setViewModel in the subclass, so it stays null until that call, and
     * getViewModel returns it as it is.
     */
    protected CategoriesViewModel viewModel;
    public final RecyclerView recyclerView;

    protected FragmentCategoriesListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Implementations store the model, mark it dirty and schedule a rebind.
     */
    public abstract void setViewModel(CategoriesViewModel viewModel);

  @Nullable
  public CategoriesViewModel getViewModel() {
    return viewModel;
  }
}
