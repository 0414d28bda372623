/*
 * Declares the binding for a banner layout that exposes five views to callers: the outer linear
 * layout, the banner icon, a frame container, a secondary icon and the banner text. It declares no
 * bindable variables, so the constructor only stores the views passed by a subclass.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CosmosBannerLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final ImageView bannerIcon;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView secondaryIcon;
    @NonNull
    public final TextView bannerText;

    protected CosmosBannerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout linearLayout
            , ImageView bannerIcon
            , FrameLayout container
            , ImageView secondaryIcon
            , TextView bannerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
        this.bannerIcon = bannerIcon;
        this.container = container;
        this.secondaryIcon = secondaryIcon;
        this.bannerText = bannerText;
    }
}
