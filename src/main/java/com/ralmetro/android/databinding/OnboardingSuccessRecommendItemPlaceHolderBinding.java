/*
 * Declares the same seven view fields and InstrumentInfoItem slot as the regular recommend-item
 * binding, plus static inflate helpers for its own layout. It declares neither setItem nor
 * getItem, so mItem is written only by the implementing subclass.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public abstract class OnboardingSuccessRecommendItemPlaceHolderBinding extends ViewDataBinding {
    public final android.widget.ImageView icon;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final androidx.appcompat.widget.AppCompatImageView badge;
    public final androidx.constraintlayout.widget.ConstraintLayout infoLayout;
    public final com.google.android.material.textview.MaterialTextView titleText;
    public final com.google.android.material.textview.MaterialTextView subtitleText;
    public final com.google.android.material.textview.MaterialTextView valueText;
    /**
     * Null until the subclass's setItem stores an item.
     */
    protected ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentInfoItem mItem;

    protected OnboardingSuccessRecommendItemPlaceHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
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

    /**
     * Delegates to the four-argument overload, passing DataBindingUtil's default component.
     */
    public static OnboardingSuccessRecommendItemPlaceHolderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static OnboardingSuccessRecommendItemPlaceHolderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates R.layout.dd and returns the binding created for it; the cast
        // relies on that layout producing this binding type. With attachToRoot false, root only
        // supplies layout parameters.
        return (OnboardingSuccessRecommendItemPlaceHolderBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dd, root, attachToRoot, bindingComponent);
    }
}
