/*
 * Declares the payment network binding: a logo image, name and detail text views, and one bindable
 * BasePaymentViewModel. The constructor only stores the views in the order given. setViewModel is
 * abstract and left to the implementation, while getModel returns the stored model, which is null
 * until one is assigned.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.payment.base.BasePaymentViewModel;

public abstract class LayoutPaymentNetworkBinding extends ViewDataBinding {
    @Bindable
    protected BasePaymentViewModel model;
    @NonNull
    public final ImageView logoView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView detailView;
    protected LayoutPaymentNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView logoView, TextView nameView, TextView detailView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoView = logoView;
        this.nameView = nameView;
        this.detailView = detailView;
    }
    public abstract void setViewModel(@Nullable BasePaymentViewModel model);

    public BasePaymentViewModel getModel() {
        return model;
    }
}
