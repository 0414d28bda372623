/*
 * Declares typed references to three included button bindings, two icons, a title and a message
 * text as final fields, which a concrete subclass supplies once through the protected constructor.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentRateUsBinding extends ViewDataBinding {
    /**
     * The three button fields are nested bindings rather than views, so each button's views are
     * reached through its binding.
     */
    @NonNull
    public final ButtonComponentBinding firstButton;

    @NonNull
    public final ButtonComponentBinding secondButton;

    @NonNull
    public final AppCompatImageView firstIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ButtonComponentBinding thirdButton;

    @NonNull
    public final AppCompatImageView secondIcon;

    @NonNull
    public final TextView messageText;

    /**
     * Parameters are stored unchanged. The three ButtonComponentBinding arguments share a type, so
     * their position alone ties each one to its field.
     */
    protected FragmentRateUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ButtonComponentBinding firstButton, ButtonComponentBinding secondButton,
            AppCompatImageView firstIcon, TextView titleText, ButtonComponentBinding thirdButton,
            AppCompatImageView secondIcon, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstIcon = firstIcon;
        this.titleText = titleText;
        this.thirdButton = thirdButton;
        this.secondIcon = secondIcon;
        this.messageText = messageText;
    }
}
