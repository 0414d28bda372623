/*
 * Declares the search screen's input field, result list and toolbar as final fields set by the
 * constructor, plus the SearchViewModel variable. The subclass implements setViewModel, which
 * stores the model in mViewModel and schedules a rebind. There is no getter, so the model is read
 * through the field.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ua.gartevan.cosmos.ui.search.SearchViewModel;

public abstract class FragmentBaseSearchBinding extends ViewDataBinding {
    protected SearchViewModel mViewModel;
    public final EditText searchInput;
    public final RecyclerView resultsList;
    public final Toolbar toolbar;

    protected FragmentBaseSearchBinding(Object bindingComponent, View root, int localFieldCount, EditText searchInput,
            RecyclerView resultsList, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.searchInput = searchInput;
        this.resultsList = resultsList;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(SearchViewModel viewModel);
}
