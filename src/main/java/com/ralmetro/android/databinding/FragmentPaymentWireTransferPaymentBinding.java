/*
 * Declares the views of a payment screen as public final fields: a container, a scroll view, a
 * separator, a progress bar and the bindings of eight included sub-layouts, such as amount, coupon
 * and payment method sections. The constructor passes the binding component, root view and
 * observed-field count to ViewDataBinding and then only stores the references it is given.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.fenvetro.dxmobile.cosmos.ui.custom.elements.CosmosProgressBar;

import ua.ralnorex.cosmos.ui.payment.wiretransfer.WireTransferViewModel;

public abstract class FragmentPaymentWireTransferPaymentBinding extends ViewDataBinding {
    public final LinearLayout containerLayout;
    /**
     * Each Layout...Binding field is the binding of an included layout, so that layout's own views
     * and variables are reached through it rather than through this class.
     */
    public final LayoutDepositAmountBinding depositAmountLayout;
    public final LayoutDepositBottomBinding depositBottomLayout;
    public final LayoutDepositCouponBinding depositCouponLayout;
    public final LayoutDepositKycBinding depositKycLayout;
    public final LayoutLoadingButtonBinding loadingButtonLayout;
    public final LayoutPaymentMethodBinding paymentMethodLayout;
    public final LayoutPaymentProviderBinding paymentProviderLayout;
    public final LayoutPaymentTitleBinding paymentTitleLayout;
    public final View separatorView;
    public final NestedScrollView scrollContainer;
    public final CosmosProgressBar progressBar;
    /**
     * Stored by subclasses; this class declares no accessor for it.
     */
    protected WireTransferViewModel viewModel;

    protected FragmentPaymentWireTransferPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout containerLayout, LayoutDepositAmountBinding depositAmountLayout
        , LayoutDepositBottomBinding depositBottomLayout, LayoutDepositCouponBinding depositCouponLayout
        , LayoutDepositKycBinding depositKycLayout, LayoutLoadingButtonBinding loadingButtonLayout
        , LayoutPaymentMethodBinding paymentMethodLayout, LayoutPaymentProviderBinding paymentProviderLayout
        , LayoutPaymentTitleBinding paymentTitleLayout, View separatorView, NestedScrollView scrollContainer
        , CosmosProgressBar progressBar) {
        // _localFieldCount is the number of observable fields the subclass tracks, and
        // ViewDataBinding sizes its observer storage from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.depositAmountLayout = depositAmountLayout;
        this.depositBottomLayout = depositBottomLayout;
        this.depositCouponLayout = depositCouponLayout;
        this.depositKycLayout = depositKycLayout;
        this.loadingButtonLayout = loadingButtonLayout;
        this.paymentMethodLayout = paymentMethodLayout;
        this.paymentProviderLayout = paymentProviderLayout;
        this.paymentTitleLayout = paymentTitleLayout;
        this.separatorView = separatorView;
        this.scrollContainer = scrollContainer;
        this.progressBar = progressBar;
    }
}
