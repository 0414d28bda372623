/*
 * Declares the views of a portfolio alert row: leading and trailing icons, a message text and the
 * ConstraintLayout that contains them. The concrete subclass passes them in once, and the fields
 * stay fixed for the life of the binding.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class PortfolioAlertItemBinding extends ViewDataBinding {
    public final ImageView leadingIcon;

    public final ImageView trailingIcon;

    public final ConstraintLayout container;

    public final MaterialTextView messageView;

    /**
     * Only subclasses call this. It forwards the observable local field count to ViewDataBinding
     * and stores each view handle as passed.
     */
    protected PortfolioAlertItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView leadingIcon, ImageView trailingIcon, ConstraintLayout container,
        MaterialTextView messageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.container = container;
        this.messageView = messageView;
    }

}
