/*
 * Declares the pending-deposit binding's four included child bindings and its two variables,
 * transactionStatus and viewModel. FragmentDepositPendingBindingImpl passes the children in
 * through the constructor and implements both setters, while the getters return whatever was last
 * stored.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.payment.entity.TransactionStatusItem;
import ua.ralnorex.cosmos.ui.payment.result.PaymentResultViewModel;

public abstract class FragmentDepositPendingBinding extends ViewDataBinding {

    /**
     * Child bindings are final and set once in the constructor; the subclass invalidates, rebinds
     * and sets the lifecycle owner of each one.
     */
    public final LayoutDepositSuccessKycEmptyBinding kycEmptyBinding;
    public final LayoutDepositSuccessKycFailureBinding kycFailureBinding;
    public final LayoutDepositSuccessKycPendingBinding kycPendingBinding;
    public final LayoutDepositPendingKycSuccessBinding pendingKycSuccessBinding;

    /**
     * Null until set; the subclass pushes this item into every child binding.
     */
    protected TransactionStatusItem transactionStatus;
    protected PaymentResultViewModel viewModel;
    
    protected FragmentDepositPendingBinding(Object bindingComponent, View root, int localFieldCount
        , LayoutDepositSuccessKycEmptyBinding kycEmptyBinding, LayoutDepositSuccessKycFailureBinding kycFailureBinding
        , LayoutDepositSuccessKycPendingBinding kycPendingBinding, LayoutDepositPendingKycSuccessBinding pendingKycSuccessBinding
    ) {
        super(bindingComponent, root, localFieldCount);
        this.kycEmptyBinding = kycEmptyBinding;
        this.kycFailureBinding = kycFailureBinding;
        this.kycPendingBinding = kycPendingBinding;
        this.pendingKycSuccessBinding = pendingKycSuccessBinding;
    }

    public abstract void setTransactionStatus(TransactionStatusItem transactionStatus);

    public abstract void setViewModel(PaymentResultViewModel viewModel);


    public TransactionStatusItem getTransactionStatus() {
        return transactionStatus;
    }

    public PaymentResultViewModel getViewModel() {
        return viewModel;
    }
}
