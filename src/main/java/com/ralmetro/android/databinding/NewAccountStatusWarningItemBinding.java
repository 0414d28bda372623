/*
 * Base binding for the account status warning row. It holds final references to the container,
 * message text, icon and action text, which a subclass finds in the inflated layout and passes up
 * through the constructor.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class NewAccountStatusWarningItemBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.textview.MaterialTextView actionText;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView messageText;

    @NonNull
    public final android.widget.ImageView iconImage;


    /**
     * The parameter order differs from the field declaration order, so callers must pass
     * container, message, icon and action in that sequence. _localFieldCount goes to the
     * superclass unchanged.
     */
    protected NewAccountStatusWarningItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout container
            , com.google.android.material.textview.MaterialTextView messageText
            , android.widget.ImageView iconImage
            , com.google.android.material.textview.MaterialTextView actionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.container = container;
        this.messageText = messageText;
        this.iconImage = iconImage;
        this.actionText = actionText;
    }
}
