/*
 * Declares seven views of an inflated layout as public final fields, plus a protected
 * AccountSnapshotItem reference for subclasses. The constructor receives the views already located
 * and cast, and passes the remaining arguments to ViewDataBinding.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.trade.adapter.AccountSnapshotItem;

public abstract class AccountSnapshotItemLayoutBinding extends ViewDataBinding {

    /**
     * Has neither a setter nor a getter in this class. It stays null until a subclass assigns it.
     */
    protected AccountSnapshotItem mItem;
    public final ConstraintLayout rootLayout;

    public final TextView titleText;

    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;

    public final TextView subtitleText;

    public final TextView valueText;

    protected AccountSnapshotItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, TextView titleText, ImageView iconOne, ImageView iconTwo, ImageView iconThree, TextView subtitleText, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

}
