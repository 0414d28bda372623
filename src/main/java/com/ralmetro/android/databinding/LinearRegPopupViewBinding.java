/*
 * Abstract data binding for the linear_reg_popup_view layout; it exposes the layout's scroll area,
 * buttons, title, divider and message views as public fields. It declares no binding variables, so
 * callers only inflate it and work with the views directly. The two static factories differ only
 * in the DataBindingComponent they pass.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ralmetro.android.R;

public abstract class LinearRegPopupViewBinding extends ViewDataBinding {
    public final NestedScrollView scrollView;
    public final MaterialButton confirmButton;
    public final MaterialButton cancelButton;
    public final TextView titleText;
    public final View dividerView;
    public final TextView messageText;

    protected LinearRegPopupViewBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final NestedScrollView scrollView, final MaterialButton confirmButton, final MaterialButton cancelButton, final TextView titleText, final View dividerView, final TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.messageText = messageText;
    }

    /**
     * Delegates with the default DataBindingComponent from DataBindingUtil.
     */
    public static LinearRegPopupViewBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LinearRegPopupViewBinding inflateWithComponent(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final Object component) {
        // The cast succeeds only if the binding class registered for linear_reg_popup_view is a
        // LinearRegPopupViewBinding subclass.
        return (LinearRegPopupViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.linear_reg_popup_view, root, attachToRoot, component);
    }
}
