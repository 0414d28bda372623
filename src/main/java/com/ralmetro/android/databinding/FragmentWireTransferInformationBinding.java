/*
 * Declares the views, the two included sub-bindings and the nullable view-model variable of a
 * wire-transfer information layout, and leaves the binding logic to a concrete subclass. The
 * included parts are exposed as their own binding objects, so callers reach views inside them
 * through those objects. The constructor only stores what the subclass found. setViewModel is
 * abstract, and getViewModel returns the last stored value, which is null until one is set.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvetro.dxmobile.cosmos.ui.custom.elements.CosmosProgressBar;

import ua.ralnorex.cosmos.ui.payment.wiretransfer.WireTransferInformationViewModel;

public abstract class FragmentWireTransferInformationBinding extends ViewDataBinding {

    /**
     * A nested binding, not a view; its own setters control how the button looks.
     */
    @NonNull
    public final LayoutLoadingButtonBinding loadingButton;
    @NonNull
    public final LayoutPaymentTitleBinding paymentTitle;
    @NonNull
    public final View dividerView;
    @NonNull
    public final CosmosProgressBar progressBar;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final TextView textViewFirst;
    @NonNull
    public final TextView textViewSecond;
    @NonNull
    public final TextView textViewThird;
    @NonNull
    public final TextView textViewFourth;
    @NonNull
    public final TextView textViewFifth;
    @NonNull
    public final TextView textViewSixth;
    @NonNull
    public final TextView textViewSeventh;

    /**
     * Protected so that the subclass setter can assign it before it flags a rebind.
     */
    @Nullable
    protected WireTransferInformationViewModel viewModel;

    protected FragmentWireTransferInformationBinding(Object component, View root, int index, LayoutLoadingButtonBinding loadingButtonBinding, LayoutPaymentTitleBinding paymentTitleBinding, View dividerView, CosmosProgressBar progressBar, ViewPager2 viewPager, TextView textViewFirst, TextView textViewSecond, TextView textViewThird, TextView textViewFourth, TextView textViewFifth, TextView textViewSixth, TextView textViewSeventh) {
        super(component, root, index);
        this.loadingButton = loadingButtonBinding;
        this.paymentTitle = paymentTitleBinding;
        this.dividerView = dividerView;
        this.progressBar = progressBar;
        this.viewPager = viewPager;
        this.textViewFirst = textViewFirst;
        this.textViewSecond = textViewSecond;
        this.textViewThird = textViewThird;
        this.textViewFourth = textViewFourth;
        this.textViewFifth = textViewFifth;
        this.textViewSixth = textViewSixth;
        this.textViewSeventh = textViewSeventh;
    }

    public abstract void setViewModel(@Nullable WireTransferInformationViewModel mViewModel);

    public WireTransferInformationViewModel getViewModel() {
        return viewModel;
    }
}
