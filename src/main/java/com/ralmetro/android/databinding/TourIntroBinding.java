/*
 * Abstract binding with no variables that exposes eight views of an intro screen: a blur view, two
 * images, two constraint panels and three text views. All of them are public final fields set once
 * in the constructor.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import eightbitlab.com.blurview.BlurView;

public abstract class TourIntroBinding extends ViewDataBinding {

    public final BlurView blurView;
    public final ImageView icon;
    public final ConstraintLayout contentPanel;
    public final TextView titleText;
    public final ImageView iconBadge;
    public final ConstraintLayout footerPanel;
    public final TextView bodyText;
    public final TextView captionText;

    /**
     * The subclass passes the views in this parameter order, taken from its mapped bindings array.
     */
    protected TourIntroBinding(Object _bindingComponent, View _root, int _localFieldCount, BlurView blurView, ImageView icon, ConstraintLayout contentPanel, TextView titleText, ImageView iconBadge, ConstraintLayout footerPanel, TextView bodyText, TextView captionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blurView = blurView;
        this.icon = icon;
        this.contentPanel = contentPanel;
        this.titleText = titleText;
        this.iconBadge = iconBadge;
        this.footerPanel = footerPanel;
        this.bodyText = bodyText;
        this.captionText = captionText;
    }
}
