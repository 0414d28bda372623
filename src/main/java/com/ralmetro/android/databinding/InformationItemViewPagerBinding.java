/*
 * Abstract base for a page showing one WiretransferPageItem. It keeps the current item in mItem
 * and exposes 23 views as public final fields: a close icon, the root layout, a logo, thirteen
 * text views, six image views and a divider. It has no binding logic. A subclass finds the views,
 * passes them to the constructor and reads mItem when it rebinds.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.payment.wiretransfer.WiretransferPageItem;

public abstract class InformationItemViewPagerBinding extends ViewDataBinding {

    /**
     * The item a subclass was last given; null until assigned. The subclass reads it in each
     * rebind.
     */
    protected WiretransferPageItem mItem;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeIcon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView logoImage;
    @NonNull
    public final android.widget.TextView textView1;
    @NonNull
    public final android.widget.TextView textView2;
    @NonNull
    public final android.widget.TextView textView3;
    @NonNull
    public final android.widget.TextView textView4;
    @NonNull
    public final android.widget.TextView textView5;
    @NonNull
    public final android.widget.TextView textView6;
    @NonNull
    public final android.widget.ImageView imageView1;
    @NonNull
    public final android.widget.ImageView imageView2;
    @NonNull
    public final android.widget.ImageView imageView3;
    @NonNull
    public final android.widget.ImageView imageView4;
    @NonNull
    public final android.widget.ImageView imageView5;
    @NonNull
    public final android.widget.ImageView imageView6;
    @NonNull
    public final android.widget.TextView textView7;
    @NonNull
    public final android.widget.TextView textView8;
    @NonNull
    public final android.widget.TextView textView9;
    @NonNull
    public final android.widget.TextView textView10;
    @NonNull
    public final android.widget.TextView textView11;
    @NonNull
    public final android.widget.TextView textView12;
    @NonNull
    public final android.widget.TextView textView13;
    /**
     * Typed as a plain View, so whatever view class sits in its slot is accepted.
     */
    @NonNull
    public final android.view.View divider;
    /**
     * Stores each view unchanged in the field of the same name. A subclass must pass views in
     * exactly this order: with thirteen TextView and six ImageView parameters, a swapped pair of
     * one type fails no cast and simply shows data in the wrong view.
     */
    protected InformationItemViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView closeIcon
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.appcompat.widget.AppCompatImageView logoImage
        , android.widget.TextView textView1
        , android.widget.TextView textView2
        , android.widget.TextView textView3
        , android.widget.TextView textView4
        , android.widget.TextView textView5
        , android.widget.TextView textView6
        , android.widget.ImageView imageView1
        , android.widget.ImageView imageView2
        , android.widget.ImageView imageView3
        , android.widget.ImageView imageView4
        , android.widget.ImageView imageView5
        , android.widget.ImageView imageView6
        , android.widget.TextView textView7
        , android.widget.TextView textView8
        , android.widget.TextView textView9
        , android.widget.TextView textView10
        , android.widget.TextView textView11
        , android.widget.TextView textView12
        , android.widget.TextView textView13
        , android.view.View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.rootLayout = rootLayout;
        this.logoImage = logoImage;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.divider = divider;
    }
}
