/*
 * Base type for the transfer receipt upload screen's binding. It exposes a RecyclerView and two
 * texts, and holds a title, a verification model and a payment model for subclasses to bind. The
 * setters for both models are left to the concrete binding, and the title has no setter at this
 * level.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ua.ralnorex.cosmos.ui.documents.NewBaseVerificationViewModel;
import ua.ralnorex.cosmos.ui.payment.base.BasePaymentCommonViewModel;

public abstract class FragmentUploadTransferReceiptBinding extends ViewDataBinding {

    public final RecyclerView rvBase;
    public final TextView tvBaseAmount;
    public final TextView tvBaseNotePayerBank;
    protected String mTitle;
    protected NewBaseVerificationViewModel mVerificationViewModel;
    protected BasePaymentCommonViewModel mPaymentViewModel;

    /**
     * Keeps the three views in their same-named fields and passes the local field count to
     * ViewDataBinding.
     */
    protected FragmentUploadTransferReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView rvBase, TextView tvBaseAmount, TextView tvBaseNotePayerBank) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvBase = rvBase;
        this.tvBaseAmount = tvBaseAmount;
        this.tvBaseNotePayerBank = tvBaseNotePayerBank;
    }

    public abstract void setVerificationViewModel(NewBaseVerificationViewModel ViewModel);

    public abstract void setPaymentViewModel(BasePaymentCommonViewModel ViewModel);

    public NewBaseVerificationViewModel getVerificationViewModel() {
        return mVerificationViewModel;
    }

    public BasePaymentCommonViewModel getPaymentViewModel() {
        return mPaymentViewModel;
    }
}
