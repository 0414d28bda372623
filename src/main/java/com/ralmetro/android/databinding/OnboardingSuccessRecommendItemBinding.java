/*
 * Declares the view fields and the InstrumentInfoItem variable for a list row. Subclasses pass the
 * views in constructor order and implement setItem. getItem returns whatever setItem last stored,
 * or null before any call.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OnboardingSuccessRecommendItemBinding extends ViewDataBinding {
    public final android.widget.ImageView icon;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final androidx.appcompat.widget.AppCompatImageView badge;
    public final androidx.constraintlayout.widget.ConstraintLayout infoLayout;
    public final com.google.android.material.textview.MaterialTextView titleText;
    public final com.google.android.material.textview.MaterialTextView subtitleText;
    public final com.google.android.material.textview.MaterialTextView valueText;
    /**
     * Written only by the subclass's setItem; null until then.
     */
    protected ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentInfoItem mItem;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged; each view parameter is stored in the
     * final field of the same name.
     */
    protected OnboardingSuccessRecommendItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon
        , androidx.constraintlayout.widget.ConstraintLayout container
        , androidx.appcompat.widget.AppCompatImageView badge
        , androidx.constraintlayout.widget.ConstraintLayout infoLayout
        , com.google.android.material.textview.MaterialTextView titleText
        , com.google.android.material.textview.MaterialTextView subtitleText
        , com.google.android.material.textview.MaterialTextView valueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.badge = badge;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }
    public abstract void setItem(ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentInfoItem Item);


    public ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentInfoItem getItem() {
        return mItem;
    }
}
