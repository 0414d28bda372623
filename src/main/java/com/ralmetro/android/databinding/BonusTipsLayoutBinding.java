/*
 * Holds the views of a bonus-tips layout: title and description texts, a tips container with its
 * icon, and an outer container. The views arrive through the constructor and stay fixed for the
 * life of the binding, because every field is final.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BonusTipsLayoutBinding extends ViewDataBinding {
    public final TextView titleView;
    public final TextView descriptionView;
    public final ConstraintLayout tipsContainer;
    public final ImageView tipsIcon;
    public final ConstraintLayout container;

    /**
     * Takes views already found in the layout, in the order the subclass casts them.
     */
    protected BonusTipsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     TextView titleView, TextView descriptionView, ConstraintLayout tipsContainer,
                                     ImageView tipsIcon, ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.tipsContainer = tipsContainer;
        this.tipsIcon = tipsIcon;
        this.container = container;
    }
}
