/*
 * Declares the payment method row binding: seven views and one bindable BasePaymentViewModel, from
 * which the implementation reads account info. setModel is abstract so the implementation can set
 * its dirty bit and rebind. getModel returns the last model set, or null.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.payment.base.BasePaymentViewModel;

public abstract class LayoutPaymentMethodBinding extends ViewDataBinding {
    @Bindable
    protected BasePaymentViewModel model;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final AppCompatImageView arrowView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView amountView;
    @NonNull
    public final TextView statusView;
    /**
     * Views must be passed in this order. The implementation fills them from the id-mapped slots 5
     * to 8 and the tagged slots 2 to 4.
     */
    protected LayoutPaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, AppCompatImageView arrowView, ConstraintLayout rootLayout, TextView titleView, TextView subtitleView, TextView amountView, TextView statusView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.arrowView = arrowView;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.amountView = amountView;
        this.statusView = statusView;
    }
    public abstract void setModel(@Nullable BasePaymentViewModel model);

    public BasePaymentViewModel getModel() {
        return model;
    }
}
