/*
 * Abstract binding for the select-country list dialog: it holds the dialog's views as public final
 * fields and a protected SelectCountryViewModel that the implementation fills. The static inflate
 * overloads inflate layout R.layout.Q6 through ViewDataBinding.inflateInternal and cast the result
 * to this type, which works only when that layout maps to a subclass of it. setViewModel is left
 * to the subclass, and getViewModel returns the stored field, which is null until a model is set.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.onboarding.steps.selectcountry.SelectCountryViewModel;

public abstract class FragmentSelectCountryListDialogBinding extends ViewDataBinding {
    public final AppCompatImageView backButton;
    public final AppCompatImageView clearButton;
    public final RecyclerView countryList;
    public final TextView emptyText;
    public final ProgressBar loadingBar;
    public final ConstraintLayout rootLayout;
    protected SelectCountryViewModel viewModel;
    public final AppCompatEditText searchInput;

    /**
     * Views arrive in a fixed order that differs from the field order, and the subclass must match
     * it, for example loadingBar third and countryList fourth.
     */
    protected FragmentSelectCountryListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView backButton
        , AppCompatImageView clearButton
        , ProgressBar loadingBar
        , RecyclerView countryList
        , AppCompatEditText searchInput
        , ConstraintLayout rootLayout
        , TextView emptyText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.clearButton = clearButton;
        this.loadingBar = loadingBar;
        this.countryList = countryList;
        this.searchInput = searchInput;
        this.rootLayout = rootLayout;
        this.emptyText = emptyText;
    }
    public abstract void setViewModel(SelectCountryViewModel viewModel);

    public static FragmentSelectCountryListDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent held by DataBindingUtil, so adapters that
        // need a component instance receive that default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSelectCountryListDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FragmentSelectCountryListDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.Q6, root, attachToRoot, bindingComponent);
    }

    public SelectCountryViewModel getViewModel() {
        return viewModel;
    }
}
