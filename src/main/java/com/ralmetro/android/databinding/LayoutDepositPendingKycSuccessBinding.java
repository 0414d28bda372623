/*
 * Declares the public views and the item slot for a pending-KYC deposit layout that embeds a
 * payment-detail binding; a subclass fills the fields and implements setItem.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.payment.entity.TransactionStatusItem;

public abstract class LayoutDepositPendingKycSuccessBinding extends ViewDataBinding {
    @NonNull
    public final LayoutDepositPaymentDetailBinding paymentDetail;
    @NonNull
    public final TextView statusView;
    /**
     * Written by the subclass's setItem; getItem returns whatever was last stored, including null.
     */
    protected TransactionStatusItem mItem;
    @NonNull
    public final android.widget.TextView closeButton;
    protected LayoutDepositPendingKycSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LayoutDepositPaymentDetailBinding paymentDetail, TextView statusView, android.widget.TextView closeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.paymentDetail = paymentDetail;
        this.statusView = statusView;
    }
    /**
     * Implementations store the item and schedule a rebind that forwards it to paymentDetail.
     */
    public abstract void setItem(@Nullable TransactionStatusItem Item);

    public TransactionStatusItem getItem() {
        return mItem;
    }
}
