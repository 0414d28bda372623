/*
 * Declares the container view and the model slot for the funds error panel. A subclass supplies
 * the binding logic and stores the model through setViewModel, which getViewModel then reads back.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.WithdrawalMainViewModel;

public abstract class Withdrawal2MainErrorFundsBinding extends ViewDataBinding {

    protected WithdrawalMainViewModel mViewModel;

    public final LinearLayout errorContainer;

    protected Withdrawal2MainErrorFundsBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout errorContainer) {
        super(bindingComponent, root, localFieldCount);
        this.errorContainer = errorContainer;
    }

    public abstract void setViewModel(WithdrawalMainViewModel mViewModel);

    public WithdrawalMainViewModel getViewModel() {
        return mViewModel;
    }
}
