/*
 * Declares typed references to an image, four text views, a loading button and an included step
 * header binding, plus a bindable view model slot. A concrete subclass supplies the views through
 * the constructor and implements setViewModel.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.loading.widget.MaskLoadingButton;
import ua.ralnorex.cosmos.ui.onboarding.steps.quicklyquiz.OnboardingQuizSelectorViewModel;

public abstract class FragmentQuizSelectorBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleText;

    /**
     * This is a nested binding, not a view, so the header's own views are reached through it.
     */
    @NonNull
    public final OnboardingStepHeaderBinding stepHeader;

    @NonNull
    public final MaskLoadingButton nextButton;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView footerText;

    @Bindable
    protected OnboardingQuizSelectorViewModel viewModel;

    /**
     * Parameters are stored unchanged in the order the subclass passes them. Four of them are
     * TextView, so a swapped argument would still compile.
     */
    protected FragmentQuizSelectorBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView imageView, TextView titleText,
            OnboardingStepHeaderBinding stepHeader, MaskLoadingButton nextButton,
            TextView descriptionText, TextView hintText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
        this.stepHeader = stepHeader;
        this.nextButton = nextButton;
        this.descriptionText = descriptionText;
        this.hintText = hintText;
        this.footerText = footerText;
    }

    public abstract void setViewModel(OnboardingQuizSelectorViewModel viewModel);

    public OnboardingQuizSelectorViewModel getViewModel() {
        return viewModel;
    }
}
