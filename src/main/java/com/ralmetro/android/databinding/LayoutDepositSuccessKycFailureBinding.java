/*
 * Declares the public views and the item slot for a deposit-success layout shown after a KYC
 * failure. It embeds a payment-detail binding, status and detail text views, and verify, close and
 * support buttons; a subclass maps the views and implements setItem.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.payment.entity.TransactionStatusItem;

public abstract class LayoutDepositSuccessKycFailureBinding extends ViewDataBinding {
    @NonNull
    public final LayoutDepositPaymentDetailBinding paymentDetail;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final TextView detailView;
    /**
     * Set by the subclass's setItem; getItem returns it as stored, so it is null until an item is
     * given.
     */
    protected TransactionStatusItem mItem;
    @NonNull
    public final android.widget.TextView verifyButton;
    @NonNull
    public final android.widget.TextView closeButton;
    @NonNull
    public final android.widget.TextView supportButton;
    /**
     * Only assigns the final fields; each view must come from the subclass already resolved,
     * because these fields cannot change later.
     */
    protected LayoutDepositSuccessKycFailureBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LayoutDepositPaymentDetailBinding paymentDetail, TextView statusView, TextView detailView, android.widget.TextView verifyButton, android.widget.TextView closeButton, android.widget.TextView supportButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.verifyButton = verifyButton;
        this.closeButton = closeButton;
        this.supportButton = supportButton;
        this.paymentDetail = paymentDetail;
        this.statusView = statusView;
        this.detailView = detailView;
    }
    /**
     * Implementations decide how the item reaches the views, for example by forwarding it to
     * paymentDetail.
     */
    public abstract void setItem(@Nullable TransactionStatusItem Item);

    /**
     * Returns the stored item without any copy or check.
     */
    public TransactionStatusItem getItem() {
        return mItem;
    }
}
