/*
 * Holds the views of an alert list row as public final fields, together with the Bet.Alert it
 * shows, for a subclass to fill from mapped layout slots and render. The views include a card, two
 * frames, a container and two guidelines alongside the text views and the icon. The constructor
 * only stores the references and passes localFieldCount on to ViewDataBinding.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ua.gartevan.cosmos.ui.bet.adapter.Bet;

public abstract class BetListItemAlertBinding extends ViewDataBinding {

    public final TextView titleText;
    /**
     * Written by the subclass's setAlert, which setVariable calls for BR.item; it stays null until
     * then.
     */
    protected Bet.Alert alert;
    public final TextView detailText;
    public final TextView subtitle;
    public final TextView valueLabel;
    public final ImageView icon;
    public final Guideline guideline;
    public final CardView card;
    public final FrameLayout topFrame;
    public final FrameLayout bottomFrame;
    public final ConstraintLayout container;
    public final Guideline guidelineEnd;

    /**
     * Every argument is stored as given; the subclass supplies each one, cast from its own binding
     * slot.
     */
    protected BetListItemAlertBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, TextView detailText, TextView subtitle, TextView valueLabel, ImageView icon, Guideline guideline, CardView card, FrameLayout topFrame, FrameLayout bottomFrame, ConstraintLayout container, Guideline guidelineEnd) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.detailText = detailText;
        this.subtitle = subtitle;
        this.valueLabel = valueLabel;
        this.icon = icon;
        this.guideline = guideline;
        this.card = card;
        this.topFrame = topFrame;
        this.bottomFrame = bottomFrame;
        this.container = container;
        this.guidelineEnd = guidelineEnd;
    }
}
