/*
 * Declares the view and child-binding references for the credit payment screen, together with the
 * CreditViewModel it binds, and leaves setViewModel to a subclass. Each included section (title,
 * amount, provider, network, method, coupon, KYC, bottom area and loading button) is exposed as
 * its own binding, so callers reach those views through the child binding.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.payment.credit.CreditViewModel;

public abstract class FragmentPaymentCreditPaymentBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;
    public final LayoutDepositAmountBinding depositAmountBinding;
    public final LayoutDepositBottomBinding depositBottomBinding;
    public final LayoutDepositCouponBinding depositCouponBinding;
    public final LayoutDepositKycBinding depositKycBinding;
    public final View dividerView;
    public final LayoutLoadingButtonBinding loadingButtonBinding;
    public final LayoutPaymentMethodBinding paymentMethodBinding;
    public final LayoutPaymentNetworkBinding paymentNetworkBinding;
    public final LayoutPaymentProviderBinding paymentProviderBinding;
    public final LayoutPaymentTitleBinding paymentTitleBinding;
    public final ConstraintLayout rootLayout;
    public final NestedScrollView scrollView;
    /**
     * Written by the subclass's setViewModel and read back through getViewModel.
     */
    protected CreditViewModel viewModel;

    /**
     * Stores each reference as given. The parameter order differs from the field order: the root
     * layout comes first, and the divider and scroll view come last.
     */
    protected FragmentPaymentCreditPaymentBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, LinearLayout linearLayout, LayoutDepositAmountBinding layoutDepositAmountBinding, LayoutDepositBottomBinding layoutDepositBottomBinding, LayoutDepositCouponBinding layoutDepositCouponBinding, LayoutDepositKycBinding layoutDepositKycBinding, LayoutLoadingButtonBinding layoutLoadingButtonBinding, LayoutPaymentMethodBinding layoutPaymentMethodBinding, LayoutPaymentNetworkBinding layoutPaymentNetworkBinding, LayoutPaymentProviderBinding layoutPaymentProviderBinding, LayoutPaymentTitleBinding layoutPaymentTitleBinding, View divider, NestedScrollView nestedScrollView) {
        super(obj, view, i);
        this.rootLayout = constraintLayout;
        this.contentLayout = linearLayout;
        this.depositAmountBinding = layoutDepositAmountBinding;
        this.depositBottomBinding = layoutDepositBottomBinding;
        this.depositCouponBinding = layoutDepositCouponBinding;
        this.depositKycBinding = layoutDepositKycBinding;
        this.loadingButtonBinding = layoutLoadingButtonBinding;
        this.paymentMethodBinding = layoutPaymentMethodBinding;
        this.paymentNetworkBinding = layoutPaymentNetworkBinding;
        this.paymentProviderBinding = layoutPaymentProviderBinding;
        this.paymentTitleBinding = layoutPaymentTitleBinding;
        this.dividerView = divider;
        this.scrollView = nestedScrollView;
    }

    public abstract void setViewModel(CreditViewModel creditViewModel);

    /**
     * Returns the last model set, or null before any is set.
     */
    public CreditViewModel getViewModel() {
        return viewModel;
    }
}
