/*
 * Declares the public views and two included bindings of a layout bound to a
 * PaymentResultViewModel. A subclass resolves the views, passes them through the constructor and
 * implements setViewModel. getViewModel only returns the protected viewModel field.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.payment.result.PaymentResultViewModel;

public abstract class FragmentCryptoTransferBinding extends ViewDataBinding {

    public final ConstraintLayout constraintRoot;

    public final ImageView firstIcon;

    public final ImageView secondIcon;

    public final ImageView thirdIcon;

    public final ImageView fourthIcon;

    public final TextView firstValueText;

    public final TextView secondValueText;

    public final TextView thirdValueText;

    public final TextView fourthValueText;


    public final TextView fifthValueText;

    public final TextView sixthValueText;

    public final TextView seventhValueText;

    public final TextView eighthValueText;

    public final View firstDivider;

    public final View secondDivider;


    /**
     * The included layouts are exposed as their own bindings rather than as root views.
     */
    public final LayoutPaymentTitleBinding paymentTitleBinding;

    public final LayoutLoadingButtonBinding loadingButtonBinding;

    @Bindable
    protected PaymentResultViewModel viewModel;

    /**
     * The parameter order differs from the field order. The loading-button and title bindings come
     * right after the icons, firstDivider comes before the value texts and secondDivider comes
     * last, so callers must follow this order, not the field declarations.
     */
    protected FragmentCryptoTransferBinding(Object component, View view, int localFieldCount, ConstraintLayout constraintLayout, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon, LayoutLoadingButtonBinding loadingButtonBinding, LayoutPaymentTitleBinding paymentTitleBinding, View firstDivider, TextView firstValueText, TextView secondValueText, TextView thirdValueText, TextView fourthValueText, TextView fifthValueText, TextView sixthValueText, TextView seventhValueText, TextView eighthValueText, View secondDivider) {
        super(component, view, localFieldCount);
        this.constraintRoot = constraintLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.loadingButtonBinding = loadingButtonBinding;
        this.paymentTitleBinding = paymentTitleBinding;
        this.firstDivider = firstDivider;
        this.firstValueText = firstValueText;
        this.secondValueText = secondValueText;
        this.thirdValueText = thirdValueText;
        this.fourthValueText = fourthValueText;
        this.fifthValueText = fifthValueText;
        this.sixthValueText = sixthValueText;
        this.seventhValueText = seventhValueText;
        this.eighthValueText = eighthValueText;
        this.secondDivider = secondDivider;
    }

    /**
     * getViewModel only reads the field, so an implementation must assign viewModel for the getter
     * to see the new value.
     */
    public abstract void setViewModel(@Nullable PaymentResultViewModel viewModel);

    public PaymentResultViewModel getViewModel() {
        return viewModel;
    }
}
