/*
 * Declares the menu screen's binding type, exposing the toolbar, the list and the loading bar as
 * fields and holding a bindable MenuViewModel that subclasses must accept through setViewModel.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ua.gartevan.cosmos.ui.custom.expandabletoolbar.ExpandableToolbar;
import ua.gartevan.cosmos.ui.menu.MenuViewModel;

public abstract class FragmentMenuBinding extends ViewDataBinding {

    @NonNull
    public final ExpandableToolbar expandableToolbar;
    @NonNull
    public final RecyclerView menuRecycler;
    @NonNull
    public final ProgressBar loadingBar;
    /**
     * Stored by the subclass's setViewModel and read in its executeBindings. It is null until a
     * view model is set.
     */
    @Bindable
    protected MenuViewModel viewModel;

    protected FragmentMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, ExpandableToolbar expandableToolbar, RecyclerView menuRecycler, ProgressBar loadingBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expandableToolbar = expandableToolbar;
        this.menuRecycler = menuRecycler;
        this.loadingBar = loadingBar;
    }


    /**
     * Implementations must store the model, mark the binding dirty and request a rebind.
     */
    public abstract void setViewModel(@Nullable MenuViewModel viewModel);

  @Nullable
  public MenuViewModel getViewModel() {
    return viewModel;
  }
}
