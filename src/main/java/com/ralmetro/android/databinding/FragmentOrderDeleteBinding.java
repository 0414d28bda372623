/*
 * Abstract base for the order delete layout that holds the two buttons and the message text view,
 * which the constructor of a generated subclass supplies.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentOrderDeleteBinding extends ViewDataBinding {
    @NonNull
    public final Button deleteButton;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final TextView messageText;
    /**
     * A subclass must pass the two Button arguments in this order: a swap would compile but assign
     * the wrong views to the fields.
     */
    protected FragmentOrderDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button deleteButton
        , android.widget.Button cancelButton
        , android.widget.TextView messageText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteButton = deleteButton;
        this.cancelButton = cancelButton;
        this.messageText = messageText;
    }
}
