/*
 * Declares the four views and the TaxInfoDialogUiModel variable for a dialog with a title,
 * description, hint and confirm button. Subclasses supply the views and implement setModel, and
 * getModel returns the last stored model or null.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OnboardingTaxInfoDialogBinding extends ViewDataBinding {
    public final android.widget.TextView title;
    public final android.widget.Button confirmButton;
    public final com.aries.ui.view.radius.RadiusTextView hintText;
    public final android.widget.TextView descriptionText;
    /**
     * Set by the subclass's setModel; not read by the bindings shown.
     */
    protected ua.ralnorex.cosmos.ui.onboarding.steps.taxNumber.presentation.TaxInfoDialogUiModel mModel;

    protected OnboardingTaxInfoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView title
        , android.widget.Button confirmButton
        , com.aries.ui.view.radius.RadiusTextView hintText
        , android.widget.TextView descriptionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.confirmButton = confirmButton;
        this.hintText = hintText;
        this.descriptionText = descriptionText;
    }
    /**
     * Subclasses decide whether storing a model triggers a rebind.
     */
    public abstract void setModel(ua.ralnorex.cosmos.ui.onboarding.steps.taxNumber.presentation.TaxInfoDialogUiModel Model);


    public ua.ralnorex.cosmos.ui.onboarding.steps.taxNumber.presentation.TaxInfoDialogUiModel getModel() {
        return mModel;
    }
}
