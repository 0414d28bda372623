/*
 * Holds the views of the shared onboarding step header (back, help and close buttons, toolbar, two
 * dividers and title) together with the step's view model. The model is typed as
 * BaseOnboardingViewModel, so any step's model that extends it can drive the header. The subclass
 * implements setViewModel and reads mViewModel both when binding and when handling clicks.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.onboarding.view.BaseOnboardingViewModel;

public abstract class OnboardingStepHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageButton helpButton;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final ConstraintLayout toolbarLayout;

    @NonNull
    public final View dividerTop;

    /**
     * In the implementation, this divider is the view that receives the step's progress fill.
     */
    @NonNull
    public final View dividerBottom;

    @NonNull
    public final TextView titleView;

    @Bindable
    protected BaseOnboardingViewModel mViewModel;

    protected OnboardingStepHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ImageButton backButton, ImageButton helpButton, ImageButton closeButton, ConstraintLayout toolbarLayout, View dividerTop, View dividerBottom, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.helpButton = helpButton;
        this.closeButton = closeButton;
        this.toolbarLayout = toolbarLayout;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.titleView = titleView;
    }

    /**
     * Null is accepted. Implementations must store the model in mViewModel and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable BaseOnboardingViewModel vm);

    public BaseOnboardingViewModel getViewModel() {
        return mViewModel;
    }
}
