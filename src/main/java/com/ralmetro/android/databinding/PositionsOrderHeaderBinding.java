/*
 * Abstract binding that exposes fourteen views of a header layout as public final fields for
 * callers and for the subclass. The constructor takes the views in a fixed order that differs from
 * the field declaration order. Each parameter is assigned to the field of the same name, so the
 * subclass must pass its bindings-array entries in exactly this parameter order. No variables or
 * setters are declared here.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class PositionsOrderHeaderBinding extends ViewDataBinding {

    public final ImageView iconStart;
    public final ImageView iconFirst;
    public final ImageView iconSecond;
    public final ImageView iconThird;
    public final LinearLayout startLayout;
    public final LinearLayout endLayout;
    public final MaterialTextView labelView;
    public final LinearLayout footerLinearLayout;
    public final TextView footerTextView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout footerLayout;
    /**
     * Typed as a plain View, so any view class can fill this slot.
     */
    public final View divider;

    /**
     * localFieldCount goes straight to ViewDataBinding; the subclass passes 0, so no observable
     * fields are tracked.
     */
    protected PositionsOrderHeaderBinding(Object obj, View view, int localFieldCount, ImageView iconStart, View divider, TextView titleView, TextView subtitleView, ImageView iconFirst, ImageView iconSecond, ImageView iconThird, LinearLayout startLayout, ConstraintLayout headerLayout, LinearLayout endLayout, MaterialTextView labelView, ConstraintLayout footerLayout, LinearLayout footerLinearLayout, TextView footerTextView) {
        super(obj, view, localFieldCount);
        this.iconStart = iconStart;
        this.divider = divider;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.startLayout = startLayout;
        this.headerLayout = headerLayout;
        this.endLayout = endLayout;
        this.labelView = labelView;
        this.footerLayout = footerLayout;
        this.footerLinearLayout = footerLinearLayout;
        this.footerTextView = footerTextView;
    }
}
