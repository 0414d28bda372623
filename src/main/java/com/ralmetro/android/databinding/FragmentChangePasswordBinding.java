/*
 * Abstract binding for the change password layout. It exposes the two password inputs, the error
 * text, the submit button and the included header as a child binding, and declares no variables.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentChangePasswordBinding extends ViewDataBinding {

    /**
     * All fields are assigned once in the constructor; the subclass gives passwordLayout and
     * repeatPasswordLayout different hint resources.
     */
    public final TextInputLayout passwordLayout;
    public final UnauthorizedUserHeaderBinding unauthorizedUserHeader;
    public final TextInputLayout repeatPasswordLayout;
    public final TextView errorView;
    public final Button submitButton;

    protected FragmentChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextInputLayout passwordLayout, UnauthorizedUserHeaderBinding unauthorizedUserHeader,
        TextInputLayout repeatPasswordLayout, TextView errorView, Button submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.passwordLayout = passwordLayout;
        this.unauthorizedUserHeader = unauthorizedUserHeader;
        this.repeatPasswordLayout = repeatPasswordLayout;
        this.errorView = errorView;
        this.submitButton = submitButton;
    }
}
