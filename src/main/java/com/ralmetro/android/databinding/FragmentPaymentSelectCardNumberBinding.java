/*
 * Declares the views of a layout with a back button, a content area, a loading indicator, a list
 * and a title as public final fields, and keeps a view model field for subclasses. The inflate
 * methods create the binding for this layout through the data binding runtime, using the default
 * component when none is passed, and cast the result to this type. No getter or abstract setter
 * for the view model is declared here, so callers set it through the subclass or through
 * setVariable.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.payment.CashierShareViewModel;

public abstract class FragmentPaymentSelectCardNumberBinding extends ViewDataBinding {
    public final AppCompatImageButton backButton;
    public final ConstraintLayout contentLayout;
    public final ProgressBar loadingIndicator;
    public final RecyclerView cardsList;
    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    /**
     * Written by the subclass's setViewModel; null until then.
     */
    protected CashierShareViewModel viewModel;

    protected FragmentPaymentSelectCardNumberBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageButton backButton, ConstraintLayout contentLayout, ProgressBar loadingIndicator
        , RecyclerView cardsList, ConstraintLayout rootLayout, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.contentLayout = contentLayout;
        this.loadingIndicator = loadingIndicator;
        this.cardsList = cardsList;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
    }
    public static FragmentPaymentSelectCardNumberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPaymentSelectCardNumberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the binding created for this layout is not of this
        // type.
        return (FragmentPaymentSelectCardNumberBinding) ViewDataBinding.inflateInternal(inflater, R.layout.o6, root, attachToRoot, component);
    }
}
