/*
 * Holds final references to the views of one accounts list row, plus a protected slot, mItem, for
 * the row's data. A subclass fills that slot when the item variable is set. The views are fixed at
 * construction and never reassigned; only mItem can change afterwards.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;

import ua.ralnorex.cosmos.ui.myaccounts.adapter.MyAccountsListItem;

public abstract class MyAccountsListItemBinding extends ViewDataBinding {
    public final RadiusTextView badgeView;
    public final TextView titleView;
    public final TextView valueView;
    public final TextView subtitleView;
    public final TextView detailView;
    public final TextView hintView;
    public final TextView statusView;
    public final TextView labelView;
    public final TextView amountView;
    public final ImageView icon;
    public final ImageView iconSecondary;
    public final LinearLayout containerOne;
    public final LinearLayout containerTwo;
    public final LinearLayout containerThree;
    public final LinearLayout containerFour;
    public final RelativeLayout rootLayout;
    /**
     * Row data assigned by the subclass's setItem. It is protected so subclasses can read it.
     */
    protected MyAccountsListItem mItem;

    /**
     * Views must be passed in this parameter order, which differs from the field order (badgeView
     * comes last). Parameters of the same type, such as the eight TextViews, are told apart only
     * by position, so a swap compiles and assigns the wrong view.
     */
    protected MyAccountsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon, ImageView iconSecondary, LinearLayout containerOne, LinearLayout containerTwo,
            LinearLayout containerThree, LinearLayout containerFour, RelativeLayout rootLayout,
            TextView titleView, TextView valueView, TextView subtitleView, TextView detailView,
            TextView hintView, TextView statusView, TextView labelView, TextView amountView,
            RadiusTextView badgeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.iconSecondary = iconSecondary;
        this.containerOne = containerOne;
        this.containerTwo = containerTwo;
        this.containerThree = containerThree;
        this.containerFour = containerFour;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.valueView = valueView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.hintView = hintView;
        this.statusView = statusView;
        this.labelView = labelView;
        this.amountView = amountView;
        this.badgeView = badgeView;
    }
}
