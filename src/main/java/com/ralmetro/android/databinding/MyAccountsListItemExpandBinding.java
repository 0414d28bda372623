/*
 * Keeps final references to the views of an expandable accounts row, plus a protected slot,
 * mExpand, for the row's data, which a subclass sets. The views are fixed once in the constructor
 * and callers reach them directly.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import ua.ralnorex.cosmos.ui.myaccounts.adapter.MyAccountsListItemExpand;

public abstract class MyAccountsListItemExpandBinding extends ViewDataBinding {
    public final TextView titleView;
    public final ImageView arrowIcon;
    public final MaterialTextView subtitleView;
    public final MaterialTextView valueView;
    public final LinearLayout container;
    public final ConstraintLayout root;
    public final LinearLayout pendingBonusLayout;
    protected MyAccountsListItemExpand mExpand;

    /**
     * root comes first and pendingBonusLayout last. There are two MaterialTextView and two
     * LinearLayout parameters, so a positional swap compiles but assigns the wrong view.
     */
    protected MyAccountsListItemExpandBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout root, TextView titleView, ImageView arrowIcon, MaterialTextView subtitleView,
            MaterialTextView valueView, LinearLayout container, LinearLayout pendingBonusLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.titleView = titleView;
        this.arrowIcon = arrowIcon;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.container = container;
        this.pendingBonusLayout = pendingBonusLayout;
    }
}
