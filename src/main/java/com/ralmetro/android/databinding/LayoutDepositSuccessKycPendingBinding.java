/*
 * Declares the views and the status-item variable of the KYC-pending deposit layout. A subclass
 * supplies the views, in a fixed order, from the array it maps out of the inflated tree, and
 * implements setStatusItem.
 */
package com.ralmetro.android.databinding;

import androidx.annotation.NonNull;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutDepositSuccessKycPendingBinding extends ViewDataBinding {
    // views
    public final com.ralmetro.android.databinding.LayoutDepositPaymentDetailBinding paymentDetailBinding;
    public final android.widget.TextView subtitleView;
    public final android.widget.TextView actionView;
    // variables
    protected ua.ralnorex.cosmos.ui.payment.entity.TransactionStatusItem statusItem;

    /**
     * The subclass passes in the four views below but never writes to them in its executeBindings.
     */
    @NonNull
    public final android.view.View hiddenView;
    @NonNull
    public final android.widget.TextView doneButton;
    @NonNull
    public final android.widget.TextView verifyNowButton;
    @NonNull
    public final android.widget.TextView retryButton;
    /**
     * The parameter order must match the subclass's super call, which casts each slot of its
     * bindings array by position.
     */
    protected LayoutDepositSuccessKycPendingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ralmetro.android.databinding.LayoutDepositPaymentDetailBinding paymentDetailBinding
        , android.widget.TextView subtitleView
        , android.widget.TextView actionView, android.view.View hiddenView, android.widget.TextView doneButton, android.widget.TextView verifyNowButton, android.widget.TextView retryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hiddenView = hiddenView;
        this.doneButton = doneButton;
        this.verifyNowButton = verifyNowButton;
        this.retryButton = retryButton;
        this.paymentDetailBinding = paymentDetailBinding;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
    }
    /**
     * The subclass's version stores the item, marks it dirty and requests a rebind. Storing the
     * item alone would not refresh any view.
     */
    public abstract void setStatusItem(ua.ralnorex.cosmos.ui.payment.entity.TransactionStatusItem statusItem);


    /**
     * Returns the stored item, or null if none has been set.
     */
    public ua.ralnorex.cosmos.ui.payment.entity.TransactionStatusItem getStatusItem() {
        return statusItem;
    }
}
