/*
 * Declares the card verification screen's binding: a title, a spinner, two dividers, a label, a
 * submit button and a message view, plus a CreditCardVerificationViewModel variable. The subclass
 * constructor hands in each view, and setViewModel is left abstract for it. getViewModel returns
 * whatever was last stored, or null.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ua.gartevan.cosmos.ui.documents.card.CreditCardVerificationViewModel;

public abstract class FragmentSimpleCreditCardVerificationBinding extends ViewDataBinding {

    @Bindable
    protected CreditCardVerificationViewModel viewModel;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final AppCompatSpinner spinner;
    @NonNull
    public final View topDivider;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextView messageView;

    /**
     * The two View arguments share a type, so only their position decides which becomes topDivider
     * and which becomes bottomDivider.
     */
    protected FragmentSimpleCreditCardVerificationBinding (final Object _bindingComponent, final View _root, final int _localFieldCount, final TextView titleView
                                                          ,
                                                           final AppCompatSpinner spinner, @Nullable final View topDivider, final TextView labelView
                                                          ,
                                                           @Nullable final View bottomDivider, @Nullable final Button submitButton, final TextView messageView) {
        super (_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.spinner = spinner;
        this.topDivider = topDivider;
        this.labelView = labelView;
        this.bottomDivider = bottomDivider;
        this.submitButton = submitButton;
        this.messageView = messageView;
    }

    public abstract void setViewModel (@Nullable CreditCardVerificationViewModel viewModel);


    /**
     * Returns null while no model has been stored.
     */
    public CreditCardVerificationViewModel getViewModel() {
        return viewModel;
    }
}
