/*
 * Declares the password input binding: three views plus three bindable values, namely the password
 * text, an error text resource id and a maximum length. The setters are abstract so the
 * implementation can set its dirty flags and schedule a rebind on each change. The getters return
 * whatever was last set, with null meaning no value has been set.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class LayoutPasswordInputLayoutBinding extends ViewDataBinding {
    /**
     * Written both by setPassword and by the implementation's text change listener, so it follows
     * what the user types.
     */
    @Bindable
    protected String password;
    @Bindable
    protected Integer errorTextResId;
    /**
     * In the implementation, null, 0 or a negative value imposes no length limit.
     */
    @Bindable
    protected Integer passwordMaxLength;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextInputLayout passwordInputLayout;
    protected LayoutPasswordInputLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView leftIcon, ImageView rightIcon, TextInputLayout passwordInputLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.passwordInputLayout = passwordInputLayout;
    }
    @Nullable
    public String getPassword() {
        return this.password;
    }
    public abstract void setPassword(@Nullable String password);
    public abstract void setErrorTextResId(@Nullable Integer errorTextResId);
    public abstract void setPasswordMaxLength(@Nullable Integer passwordMaxLength);

    public Integer getPasswordMaxLength() {
        return passwordMaxLength;
    }

    public Integer getErrorTextResId() {
        return errorTextResId;
    }
}
