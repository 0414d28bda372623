/*
 * Declares the typed binding for the email-error layout, which exposes one errorMessage view and
 * two inflate helpers. Both helpers go through inflateInternal with
 * fragment_registration_error_email, and the shorter one supplies the default
 * DataBindingComponent.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public abstract class FragmentRegistrationErrorEmailBinding extends ViewDataBinding {
    public final TextView errorMessage;
    protected FragmentRegistrationErrorEmailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView errorMessage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorMessage = errorMessage;
    }
    public static FragmentRegistrationErrorEmailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRegistrationErrorEmailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // attachToParent has the LayoutInflater meaning: when true, the inflated root is added to
        // parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_registration_error_email, parent, attachToParent, component); 
    }
}
