package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Declares four views of an inflated layout as public final fields that callers use directly, two
 * of them MaterialTextViews. A subclass locates and casts the views. The base constructor passes
 * the binding component, root and field count on to ViewDataBinding.
 */
public abstract class AccountStatusWarningItemBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final MaterialTextView messageText;
    public final ImageView warningIcon;
    public final MaterialTextView actionText;

    protected AccountStatusWarningItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, MaterialTextView messageText, ImageView warningIcon, MaterialTextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.messageText = messageText;
        this.warningIcon = warningIcon;
        this.actionText = actionText;
    }

}
