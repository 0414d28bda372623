/*
 * Base type for the verification bonus dialog's binding. It exposes a confirm button plus message
 * and title texts, and its static helpers inflate the dialog layout into a binding of this type.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.ralmetro.android.R;

public abstract class FragmentVerificationBonusDialogBinding extends ViewDataBinding {

    public final RadiusTextView confirmButton;
    public final TextView messageText;
    public final TextView titleText;

    protected FragmentVerificationBonusDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RadiusTextView mboundView11, TextView mboundView12, TextView mboundView13) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = mboundView11;
        this.messageText = mboundView12;
        this.titleText = mboundView13;
    }

    /**
     * Delegates with the default binding component from DataBindingUtil.
     */
    public static FragmentVerificationBonusDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the dialog layout through ViewDataBinding and casts the resulting binding to this
     * type; the view is attached to root only when attachToRoot is true.
     */
    public static FragmentVerificationBonusDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentVerificationBonusDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.E7, root, attachToRoot, component);
    }

}
