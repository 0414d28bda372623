/*
 * Abstract base that stores a message text, a title text, an icon and a nested
 * ButtonComponentBinding for an included button layout. It keeps only what the subclass passes in.
 * buttonBinding is a binding object rather than a view, so the button's own views are reached
 * through it.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InfoAlertDialogContentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView messageText;
    @NonNull
    public final ButtonComponentBinding buttonBinding;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView titleText;
    protected InfoAlertDialogContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView messageText
        , ButtonComponentBinding buttonBinding
        , android.widget.ImageView iconImage
        , com.google.android.material.textview.MaterialTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
        this.buttonBinding = buttonBinding;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }
}
