/*
 * Declares the views and TaxNumberViewModel variable of the tax-number onboarding step. The screen
 * has a scrolling body with four sections, two label/hint pairs and two dividers, an info card, a
 * footer with a loading submit button, a progress bar, and two nested layouts held as their own
 * binding objects. Subclasses supply every view through the constructor and implement
 * setViewModel. getViewModel returns the last stored model or null.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OnboardingTaxNumberBinding extends ViewDataBinding {
    public final ua.ralnorex.cosmos.ui.loading.widget.MaskLoadingButton submitButton;
    public final android.widget.TextView titleText;
    /**
     * A nested binding, not a view: its own views are reached through this object.
     */
    public final com.ralmetro.android.databinding.OnboardingInputLayoutBinding inputLayout;
    public final android.widget.LinearLayout section1;
    public final android.widget.LinearLayout section2;
    public final android.widget.LinearLayout section3;
    public final android.widget.LinearLayout section4;
    public final com.aries.ui.view.radius.RadiusLinearLayout infoCard;
    public final android.widget.LinearLayout footerLayout;
    public final androidx.core.widget.NestedScrollView scrollView;
    /**
     * Also a nested binding for an included layout, held alongside inputLayout.
     */
    public final com.ralmetro.android.databinding.OnboardingStepHeaderBinding stepHeader;
    public final com.fenvetro.dxmobile.cosmos.ui.custom.elements.CosmosProgressBar progressBar;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.TextView hintText1;
    public final android.widget.TextView hintText2;
    public final android.widget.TextView labelText1;
    public final android.widget.TextView labelText2;
    public final android.view.View divider1;
    public final android.view.View divider2;
    /**
     * Null until the subclass's setViewModel stores a model.
     */
    protected ua.ralnorex.cosmos.ui.onboarding.steps.taxNumber.presentation.TaxNumberViewModel mViewModel;

    /**
     * Nineteen views follow _localFieldCount, and each is assigned to the final field of the same
     * name in this order.
     */
    protected OnboardingTaxNumberBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ua.ralnorex.cosmos.ui.loading.widget.MaskLoadingButton submitButton
        , android.widget.TextView titleText
        , com.ralmetro.android.databinding.OnboardingInputLayoutBinding inputLayout
        , android.widget.LinearLayout section1
        , android.widget.LinearLayout section2
        , android.widget.LinearLayout section3
        , android.widget.LinearLayout section4
        , com.aries.ui.view.radius.RadiusLinearLayout infoCard
        , android.widget.LinearLayout footerLayout
        , androidx.core.widget.NestedScrollView scrollView
        , com.ralmetro.android.databinding.OnboardingStepHeaderBinding stepHeader
        , com.fenvetro.dxmobile.cosmos.ui.custom.elements.CosmosProgressBar progressBar
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.TextView hintText1
        , android.widget.TextView hintText2
        , android.widget.TextView labelText1
        , android.widget.TextView labelText2
        , android.view.View divider1
        , android.view.View divider2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.inputLayout = inputLayout;
        this.section1 = section1;
        this.section2 = section2;
        this.section3 = section3;
        this.section4 = section4;
        this.infoCard = infoCard;
        this.footerLayout = footerLayout;
        this.scrollView = scrollView;
        this.stepHeader = stepHeader;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.hintText1 = hintText1;
        this.hintText2 = hintText2;
        this.labelText1 = labelText1;
        this.labelText2 = labelText2;
        this.divider1 = divider1;
        this.divider2 = divider2;
    }
    /**
     * Subclasses decide whether storing a new view model marks the binding dirty.
     */
    public abstract void setViewModel(ua.ralnorex.cosmos.ui.onboarding.steps.taxNumber.presentation.TaxNumberViewModel ViewModel);


    /**
     * Returns the stored field without triggering any binding.
     */
    public ua.ralnorex.cosmos.ui.onboarding.steps.taxNumber.presentation.TaxNumberViewModel getViewModel() {
        return mViewModel;
    }
}
