/*
 * Declares a password input binding whose text lives in a MutableLiveData instead of a plain
 * String, together with an error text resource id and three views. The abstract setters let the
 * implementation register the LiveData for observation and set dirty bits. The getters return the
 * last values set, or null when nothing has been set.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputLayout;

public abstract class LayoutPasswordInputLayoutNewBinding extends ViewDataBinding {
    /**
     * Raw MutableLiveData type. The implementation casts its value to String and writes String
     * values back into it.
     */
    @Bindable
    protected MutableLiveData passwordData;
    @Bindable
    protected Integer errorTextResId;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextInputLayout passwordInputLayout;
    protected LayoutPasswordInputLayoutNewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView leftIcon, ImageView rightIcon, TextInputLayout passwordInputLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.passwordInputLayout = passwordInputLayout;
    }
    public abstract void setPasswordData(@Nullable MutableLiveData passwordData);
    public abstract void setErrorTextResId(@Nullable Integer errorTextResId);

    public MutableLiveData getPasswordData() {
        return passwordData;
    }

    public Integer getErrorTextResId() {
        return errorTextResId;
    }
}
