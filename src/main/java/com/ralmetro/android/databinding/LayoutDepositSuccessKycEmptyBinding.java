/*
 * Declares the public views and the item slot for a deposit-success layout shown when no KYC data
 * exists. It embeds a payment-detail binding and exposes verify, dismiss and close buttons; a
 * subclass supplies the views and implements setItem.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.payment.entity.TransactionStatusItem;

public abstract class LayoutDepositSuccessKycEmptyBinding extends ViewDataBinding {
    @NonNull
    public final LayoutDepositPaymentDetailBinding paymentDetail;
    @NonNull
    public final TextView statusView;
    /**
     * Receives a fixed detail string from the subclass; unlike the buttons, it is bound and not
     * just exposed.
     */
    @NonNull
    public final TextView detailView;
    /**
     * Holds the item last given to setItem; getItem returns it unchanged, null when none was set.
     */
    protected TransactionStatusItem mItem;
    @NonNull
    public final android.widget.TextView verifyButton;
    @NonNull
    public final android.widget.TextView dismissButton;
    @NonNull
    public final android.widget.TextView closeButton;
    protected LayoutDepositSuccessKycEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LayoutDepositPaymentDetailBinding paymentDetail, TextView statusView, TextView detailView, android.widget.TextView verifyButton, android.widget.TextView dismissButton, android.widget.TextView closeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.verifyButton = verifyButton;
        this.dismissButton = dismissButton;
        this.closeButton = closeButton;
        this.paymentDetail = paymentDetail;
        this.statusView = statusView;
        this.detailView = detailView;
    }
    /**
     * Implementations store the item, set a dirty bit and pass the item on to paymentDetail during
     * the next binding pass.
     */
    public abstract void setItem(@Nullable TransactionStatusItem Item);

    public TransactionStatusItem getItem() {
        return mItem;
    }
}
