/*
 * Declares the typed binding for the password-error layout, exposing its RecyclerView as
 * errorList. Both inflate helpers load fragment_registration_error_password, and the shorter one
 * uses the default DataBindingComponent.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.android.R;

public abstract class FragmentRegistrationErrorPasswordBinding extends ViewDataBinding {
    /**
     * The implementation maps this from slot 0, so it is the layout's root view.
     */
    public final RecyclerView errorList;
    protected FragmentRegistrationErrorPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView errorList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorList = errorList;
    }
    public static FragmentRegistrationErrorPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRegistrationErrorPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_registration_error_password, parent, attachToParent, component); 
    }
}
