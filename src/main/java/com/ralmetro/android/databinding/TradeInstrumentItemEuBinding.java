/*
 * Declares the views and bound values of the Eu instrument row, so callers reach them through
 * fields instead of lookups. The Impl subclass supplies every view from its bindings array and
 * implements the four setters. The four protected fields hold whatever the subclass stored, and
 * the getters return those values unchanged, null until assigned. Nothing here updates a view.
 */
package com.ralmetro.android.databinding;

import androidx.databinding.ViewDataBinding;

/**
 * View fields for the Eu instrument row, filled from binding slots in
 * the Impl subclass. Several names do not match their types: ScrollView and button
 * are plain Views, buttonText and accept are ImageViews, and TextView and Write are
 * MaterialTextViews. Go by the type.
 */
public abstract class TradeInstrumentItemEuBinding extends ViewDataBinding {
    public final ua.ralnorex.cosmos.ui.instrument.details.helpers.AnimatedButton AnimatedButton;
    public final android.view.View ScrollView;
    public final com.google.android.material.textview.MaterialTextView TextView;
    public final android.widget.ImageView buttonText;
    public final android.view.View button;
    public final androidx.appcompat.widget.AppCompatImageView imageView2;
    public final androidx.constraintlayout.widget.ConstraintLayout imageView2clear;
    public final android.widget.LinearLayout linearLayout4;
    public final com.google.android.material.textview.MaterialTextView titleText;
    public final com.google.android.material.textview.MaterialTextView textView;
    public final com.google.android.material.textview.MaterialTextView textView2;
    public final ua.ralnorex.cosmos.ui.instrument.details.helpers.AnimatedButton textViewParent;
    public final android.view.View view;
    public final com.google.android.material.textview.MaterialTextView Write;
    public final android.widget.ImageView accept;

    /**
     * Each of the fifteen views lands in a final field and is never replaced, so one instance
     * stays tied to the single inflated row it was built from.
     */
    protected TradeInstrumentItemEuBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, ua.ralnorex.cosmos.ui.instrument.details.helpers.AnimatedButton AnimatedButton, android.view.View ScrollView, com.google.android.material.textview.MaterialTextView TextView, android.widget.ImageView buttonText, android.view.View button, androidx.appcompat.widget.AppCompatImageView imageView2, androidx.constraintlayout.widget.ConstraintLayout imageView2clear, android.widget.LinearLayout linearLayout4, com.google.android.material.textview.MaterialTextView titleText, com.google.android.material.textview.MaterialTextView textView, com.google.android.material.textview.MaterialTextView textView2, ua.ralnorex.cosmos.ui.instrument.details.helpers.AnimatedButton textViewParent, android.view.View view, com.google.android.material.textview.MaterialTextView Write, android.widget.ImageView accept) {
        // The count passed to the base class is the number of observable fields it tracks; the
        // Impl subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.AnimatedButton = AnimatedButton;
        this.ScrollView = ScrollView;
        this.TextView = TextView;
        this.buttonText = buttonText;
        this.button = button;
        this.imageView2 = imageView2;
        this.imageView2clear = imageView2clear;
        this.linearLayout4 = linearLayout4;
        this.titleText = titleText;
        this.textView = textView;
        this.textView2 = textView2;
        this.textViewParent = textViewParent;
        this.view = view;
        this.Write = Write;
        this.accept = accept;
    }

    /**
     * In the subclass, each setter stores its value, sets its own dirty bit and requests a rebind
     * instead of writing views directly.
     */
    public abstract void setMuted(java.lang.Boolean muted);
    public abstract void setExpanded(java.lang.Boolean expanded);
    public abstract void setHighlighted(java.lang.Boolean highlighted);
    public abstract void setInstrumentItem(ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentInfoItem instrumentItem);
    /**
     * Boolean rather than boolean so an unset value can be null, which the subclass unboxes to
     * false when binding.
     */
    protected java.lang.Boolean mMuted;
    protected java.lang.Boolean mExpanded;
    protected java.lang.Boolean mHighlighted;
    protected ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentInfoItem mInstrumentItem;

    public java.lang.Boolean getMuted() {
        return mMuted;
    }

    public java.lang.Boolean getExpanded() {
        return mExpanded;
    }

    public java.lang.Boolean getHighlighted() {
        return mHighlighted;
    }

    public ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentInfoItem getInstrumentItem() {
        return mInstrumentItem;
    }
}
