/*
 * Declares the views of a layout with a back button, a header, a loading indicator and a list as
 * public final fields, and keeps a CashierShareViewModel for subclasses. The static inflate
 * methods create the binding for this layout through the data binding runtime, using the runtime's
 * default component when none is given, and cast the result to this type. Subclasses supply
 * setViewModel.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.payment.CashierShareViewModel;

public abstract class FragmentPaymentMethodListBinding extends ViewDataBinding {
    public final AppCompatImageButton backButton;
    public final ConstraintLayout headerLayout;
    public final ProgressBar loadingIndicator;
    public final RecyclerView methodsList;
    public final ConstraintLayout rootLayout;
    /**
     * Returned as is by getViewModel, so it reads null until a subclass stores a model.
     */
    protected CashierShareViewModel viewModel;

    protected FragmentPaymentMethodListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageButton backButton, ConstraintLayout headerLayout, ProgressBar loadingIndicator
        , RecyclerView methodsList, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.headerLayout = headerLayout;
        this.loadingIndicator = loadingIndicator;
        this.methodsList = methodsList;
        this.rootLayout = rootLayout;
    }
    public abstract void setViewModel(CashierShareViewModel viewModel);
    public static FragmentPaymentMethodListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPaymentMethodListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the binding created for this layout is not of this
        // type.
        return (FragmentPaymentMethodListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.m6, root, attachToRoot, component);
    }

    public CashierShareViewModel getViewModel() {
        return viewModel;
    }
}
