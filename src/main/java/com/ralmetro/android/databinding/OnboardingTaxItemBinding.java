/*
 * Declares a selectable list row made of a container, a label and a divider, bound to a
 * TaxItemResponse. It also provides static inflate helpers for its layout, and getResponse returns
 * whatever setResponse last stored.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public abstract class OnboardingTaxItemBinding extends ViewDataBinding {
    public final android.view.View divider;
    public final android.widget.LinearLayout container;
    public final android.widget.TextView label;
    /**
     * Null until setResponse is called; the implementation reads it during executeBindings.
     */
    protected ua.ralnorex.cosmos.ui.onboarding.steps.taxNumber.presentation.TaxItemResponse mResponse;

    protected OnboardingTaxItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View divider
        , android.widget.LinearLayout container
        , android.widget.TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.container = container;
        this.label = label;
    }

    public static OnboardingTaxItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static OnboardingTaxItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates R.layout.fd through inflateInternal; the cast relies on that layout producing
        // this binding type.
        return (OnboardingTaxItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fd, root, attachToRoot, bindingComponent);
    }

    /**
     * The implementation registers this under the BR.item variable id, not a separate response id.
     */
    public abstract void setResponse(ua.ralnorex.cosmos.ui.onboarding.steps.taxNumber.presentation.TaxItemResponse Response);

    public ua.ralnorex.cosmos.ui.onboarding.steps.taxNumber.presentation.TaxItemResponse getResponse() {
        return mResponse;
    }
}
