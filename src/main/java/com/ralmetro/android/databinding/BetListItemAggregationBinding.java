/*
 * Holds the views of an aggregation list row as public final fields, together with the
 * Bet.Aggregation it shows, for a subclass to fill from mapped layout slots and render. The
 * constructor only stores the references it is given and passes localFieldCount on to
 * ViewDataBinding. It never reads the item.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ua.gartevan.cosmos.ui.bet.adapter.Bet;

public abstract class BetListItemAggregationBinding extends ViewDataBinding {

    public final ImageView icon;
    public final Guideline guideline;
    public final TextView titleText;
    /**
     * Written by the subclass's setAggregation, which setVariable calls for BR.item; it stays null
     * until then.
     */
    protected Bet.Aggregation aggregation;
    public final TextView countBadge;
    public final TextView subtitle;
    public final TextView label;
    public final TextView valueLabel;
    public final TextView detail;
    public final TextView amountLabel;
    public final ConstraintLayout container;

    /**
     * Each view argument is stored as given. The subclass supplies every one of them, cast from
     * its own binding slot index.
     */
    protected BetListItemAggregationBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, Guideline guideline, TextView titleText, TextView countBadge, TextView subtitle, TextView label, TextView valueLabel, TextView detail, TextView amountLabel, ConstraintLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.guideline = guideline;
        this.titleText = titleText;
        this.countBadge = countBadge;
        this.subtitle = subtitle;
        this.label = label;
        this.valueLabel = valueLabel;
        this.detail = detail;
        this.amountLabel = amountLabel;
        this.container = container;
    }
}
