/*
 * Holds the action icon view and a protected badgeCount value for an action-buttons binding. The
 * concrete subclass sets the icon once in its constructor and changes badgeCount through a setter.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class PortfolioActionButtonsComponentBinding extends ViewDataBinding {
    public final ImageView actionIcon;

    protected Integer badgeCount;

    protected PortfolioActionButtonsComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView actionIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionIcon = actionIcon;
    }
}
