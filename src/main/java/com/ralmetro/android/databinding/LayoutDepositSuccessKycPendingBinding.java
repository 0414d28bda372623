package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the KYC-pending layout that callers can reach. Each is final and set once by the
 * subclass constructor. statusItem is bound under the BR.item id, not a statusItem id.
 */
public abstract class LayoutDepositSuccessKycPendingBinding extends ViewDataBinding {
    // views
    public final com.ralmetro.android.databinding.LayoutDepositPaymentDetailBinding paymentDetailBinding;
    public final android.widget.TextView subtitleView;
    public final android.widget.TextView actionView;
    // variables
    protected ua.ralnorex.cosmos.ui.payment.entity.TransactionStatusItem statusItem;

    protected LayoutDepositSuccessKycPendingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ralmetro.android.databinding.LayoutDepositPaymentDetailBinding paymentDetailBinding
        , android.widget.TextView subtitleView
        , android.widget.TextView actionView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.paymentDetailBinding = paymentDetailBinding;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
    }
    public abstract void setStatusItem(ua.ralnorex.cosmos.ui.payment.entity.TransactionStatusItem statusItem);

}
