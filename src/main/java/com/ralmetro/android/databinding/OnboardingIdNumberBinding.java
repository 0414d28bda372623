/*
 * Declares the views of the ID-number onboarding screen and holds its OnboardingIDNumberViewModel.
 * The implementing subclass fills every view field once through the constructor from its mapped
 * bindings array. The subclass also supplies setViewModel, which schedules a rebind, while
 * getViewModel only returns the stored value. The two included layouts appear as nested binding
 * objects rather than as views.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenvetro.dxmobile.cosmos.ui.custom.elements.CosmosProgressBar;

import ua.ralnorex.cosmos.ui.loading.widget.MaskLoadingButton;
import ua.ralnorex.cosmos.ui.onboarding.steps.idNumber.OnboardingIDNumberViewModel;

public abstract class OnboardingIdNumberBinding extends ViewDataBinding {

    public final MaskLoadingButton maskButton;
    public final TextView descriptionText;
    public final OnboardingInputLayoutBinding inputLayout;
    public final FrameLayout errorContainer;
    public final OnboardingStepHeaderBinding headerBinding;
    public final CosmosProgressBar progressBar;
    public final ConstraintLayout contentLayout;
    public final View dividerView;
    public final TextView titleText;
    public final ImageView iconImage;
    public final LinearLayout buttonContainer;
    public final TextView labelText;
    /**
     * Written only through setViewModel and read by the subclass's bindings and click handler;
     * null until a view model is set.
     */
    protected OnboardingIDNumberViewModel mViewModel;

    /**
     * The argument order must match the casts from the bindings array in
     * the Impl subclass.
     */
    protected OnboardingIdNumberBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaskLoadingButton maskButton
        , TextView descriptionText
        , OnboardingInputLayoutBinding inputLayout
        , FrameLayout errorContainer
        , OnboardingStepHeaderBinding headerBinding
        , CosmosProgressBar progressBar
        , ConstraintLayout contentLayout
        , View dividerView
        , TextView titleText
        , ImageView iconImage
        , LinearLayout buttonContainer
        , TextView labelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.maskButton = maskButton;
        this.descriptionText = descriptionText;
        this.inputLayout = inputLayout;
        this.errorContainer = errorContainer;
        this.headerBinding = headerBinding;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.buttonContainer = buttonContainer;
        this.labelText = labelText;
    }
    /**
     * Implementations store the value and mark it dirty, so the next binding pass refreshes the
     * views that depend on it.
     */
    public abstract void setViewModel(OnboardingIDNumberViewModel ViewModel);

    public OnboardingIDNumberViewModel getViewModel() {
        return mViewModel;
    }
}
