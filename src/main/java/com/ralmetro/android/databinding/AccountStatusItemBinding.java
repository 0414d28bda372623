/*
 * Declares eight views of an inflated layout as public final fields, among them a plain View and a
 * LinearLayout. A subclass constructor locates and casts each view and passes it here. The binding
 * component, root and local field count go to ViewDataBinding unchanged.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class AccountStatusItemBinding extends ViewDataBinding {

    public final ImageView iconLeft;
    public final ConstraintLayout rootLayout;
    public final MaterialTextView titleText;

    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    public final View dividerView;
    public final ImageView iconRight;
    public final LinearLayout actionContainer;

    public final MaterialTextView valueText;
    public final ImageView badgeIcon;

    protected AccountStatusItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconLeft, ConstraintLayout rootLayout, MaterialTextView titleText, View dividerView, ImageView iconRight, LinearLayout actionContainer, MaterialTextView valueText, ImageView badgeIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconLeft = iconLeft;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.iconRight = iconRight;
        this.actionContainer = actionContainer;
        this.valueText = valueText;
        this.badgeIcon = badgeIcon;
    }

}
