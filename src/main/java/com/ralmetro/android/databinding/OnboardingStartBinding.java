/*
 * Base binding for a layout with no variables and no named views; it only passes construction
 * arguments to ViewDataBinding.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OnboardingStartBinding extends ViewDataBinding {
    protected OnboardingStartBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
