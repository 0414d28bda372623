/*
 * Holds the views of a plain bet list row as public final fields, together with the Bet.Item it
 * shows, for a subclass to fill from mapped layout slots and render. The views include two text
 * lines, two badges, an icon, a card, two frames and two guidelines. The constructor only stores
 * the references and passes localFieldCount on to ViewDataBinding.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ua.gartevan.cosmos.ui.bet.adapter.Bet;

public abstract class BetListItemBinding extends ViewDataBinding {

    public final ImageView icon;
    public final Guideline guidelineStart;
    public final CardView cardView;
    public final FrameLayout topFrame;
    public final TextView subtitle;
    public final TextView title;
    public final FrameLayout bottomFrame;
    public final Guideline guidelineEnd;
    public final TextView primaryBadge;
    public final TextView secondaryBadge;
    /**
     * Written by the subclass's setItem, which setVariable calls for BR.item; it stays null until
     * then.
     */
    protected Bet.Item item;

    /**
     * Every argument is stored as given; the subclass supplies each one, cast from its own binding
     * slot.
     */
    protected BetListItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, Guideline guidelineStart, CardView cardView, FrameLayout topFrame, TextView subtitle, TextView title, FrameLayout bottomFrame, Guideline guidelineEnd, TextView primaryBadge, TextView secondaryBadge) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.guidelineStart = guidelineStart;
        this.cardView = cardView;
        this.topFrame = topFrame;
        this.subtitle = subtitle;
        this.title = title;
        this.bottomFrame = bottomFrame;
        this.guidelineEnd = guidelineEnd;
        this.primaryBadge = primaryBadge;
        this.secondaryBadge = secondaryBadge;
    }
}
