/*
 * Declares the deposit-success binding: four included child bindings passed in through the
 * constructor, plus transactionStatus and viewModel variables whose setters
 * FragmentDepositSuccessBindingImpl implements.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.payment.entity.TransactionStatusItem;
import ua.ralnorex.cosmos.ui.payment.result.PaymentResultViewModel;

public abstract class FragmentDepositSuccessBinding extends ViewDataBinding {

    /**
     * Set once in the constructor; the subclass invalidates, rebinds and sets the lifecycle owner
     * of each one together with this binding.
     */
    public final LayoutDepositSuccessKycEmptyBinding kycEmptyBinding;
    public final LayoutDepositSuccessKycFailureBinding kycFailureBinding;
    public final LayoutDepositSuccessKycPendingBinding kycPendingBinding;
    public final LayoutDepositSuccessKycSuccessBinding kycSuccessBinding;

    /**
     * Both stay null until their setters run; the getters below return the last stored value.
     */
    protected TransactionStatusItem transactionStatus;
    protected PaymentResultViewModel viewModel;
    
    /**
     * localFieldCount is passed straight to ViewDataBinding; the subclass supplies 4, one observer
     * slot per child.
     */
    protected FragmentDepositSuccessBinding(Object bindingComponent, View root, int localFieldCount
        , LayoutDepositSuccessKycEmptyBinding kycEmptyBinding, LayoutDepositSuccessKycFailureBinding kycFailureBinding
        , LayoutDepositSuccessKycPendingBinding kycPendingBinding, LayoutDepositSuccessKycSuccessBinding kycSuccessBinding
    ) {
        super(bindingComponent, root, localFieldCount);
        this.kycEmptyBinding = kycEmptyBinding;
        this.kycFailureBinding = kycFailureBinding;
        this.kycPendingBinding = kycPendingBinding;
        this.kycSuccessBinding = kycSuccessBinding;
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
