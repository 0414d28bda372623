/*
 * Holds the views of a header row in the bet list as public final fields: three labels, a
 * container and two guidelines. It also holds the Bet.Header whose label keys a subclass renders.
 * The constructor only stores the references and passes localFieldCount on to ViewDataBinding.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ua.gartevan.cosmos.ui.bet.adapter.Bet;

public abstract class BetListItemHeaderBinding extends ViewDataBinding {

    public final Guideline startGuideline;
    public final TextView leftLabel;
    public final TextView centerLabel;
    public final ConstraintLayout container;
    public final Guideline endGuideline;
    public final TextView rightLabel;
    /**
     * Written by the subclass's setHeader; it stays null until then.
     */
    protected Bet.Header header;

    protected BetListItemHeaderBinding(Object bindingComponent, View root, int localFieldCount, Guideline startGuideline, TextView leftLabel, TextView centerLabel, ConstraintLayout container, Guideline endGuideline, TextView rightLabel) {
        super(bindingComponent, root, localFieldCount);
        this.startGuideline = startGuideline;
        this.leftLabel = leftLabel;
        this.centerLabel = centerLabel;
        this.container = container;
        this.endGuideline = endGuideline;
        this.rightLabel = rightLabel;
    }
}
