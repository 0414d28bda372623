/*
 * Abstract base for a page bound to a WiretransferPageItem that exposes five views as public final
 * fields: a content layout, the root layout, a logo image, a button layout and a title text. It
 * stores the views unchanged and keeps the item in mItem, which is null until assigned; there is
 * no other logic.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.payment.wiretransfer.WiretransferPageItem;

public abstract class InformationItemViewPagerNewBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout contentLayout;
    protected WiretransferPageItem mItem;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView logoImage;
    @NonNull
    public final android.widget.LinearLayout buttonLayout;
    @NonNull
    public final android.widget.TextView titleView;
    /**
     * Parameters must come in field order. contentLayout and buttonLayout are both LinearLayout,
     * so passing them swapped would not fail.
     */
    protected InformationItemViewPagerNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout contentLayout
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.appcompat.widget.AppCompatImageView logoImage
        , android.widget.LinearLayout buttonLayout
        , android.widget.TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
        this.logoImage = logoImage;
        this.buttonLayout = buttonLayout;
        this.titleView = titleView;
    }
}
