/*
 * Declares the views of a layout with a back button, a title, a loading indicator and a list as
 * public final fields, and keeps a CashierShareViewModel for subclasses. The inflate methods
 * create the binding for this layout through the data binding runtime, using the runtime's default
 * component when none is passed, and cast the result to this type. getViewModel returns whatever a
 * subclass last stored, or null before that.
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

public abstract class FragmentPaymentProviderListBinding extends ViewDataBinding {
    public final AppCompatImageButton backButton;
    public final TextView titleView;
    public final ProgressBar loadingIndicator;
    public final RecyclerView providersList;
    public final ConstraintLayout rootLayout;
    protected CashierShareViewModel viewModel;

    protected FragmentPaymentProviderListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageButton backButton, TextView titleView, ProgressBar loadingIndicator
        , RecyclerView providersList, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.titleView = titleView;
        this.loadingIndicator = loadingIndicator;
        this.providersList = providersList;
        this.rootLayout = rootLayout;
    }
    /**
     * FragmentPaymentProviderListBindingImpl implements this by storing the model, setting dirty
     * bit 0x1 and requesting a rebind.
     */
    public abstract void setViewModel(CashierShareViewModel viewModel);
    public static FragmentPaymentProviderListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPaymentProviderListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the binding created for this layout is not of this
        // type.
        return (FragmentPaymentProviderListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.n6, root, attachToRoot, component);
    }

    public CashierShareViewModel getViewModel() {
        return viewModel;
    }
}
