/*
 * Declares the binding for an alert type item layout, holding a label string and an enabled flag.
 * The static inflate methods build it from the R.layout.L resource, and the shorter form uses the
 * default binding component from DataBindingUtil.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public abstract class AlertTypeItemBinding extends ViewDataBinding {

    // variables
    protected Boolean mEnabled;
    protected String mLabel;

    protected AlertTypeItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static AlertTypeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static AlertTypeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // The cast requires the inflated layout's binding to be an AlertTypeItemBinding subclass.
        return (AlertTypeItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.L, parent, attachToParent, component);
    }

    /**
     * The setters are left to the concrete subclass; the getters only return the stored fields.
     */
    public abstract void setLabel(String label);

    public abstract void setEnabled(Boolean enabled);

    public String getLabel() {
        return mLabel;
    }

    public Boolean getEnabled() {
        return mEnabled;
    }
}
