/*
 * Declares the binding for an analysis title: an icon, a title text view inside a LinearLayout
 * container, and the bound AnalysisItemTitle. setTitle is left to the concrete class, and getTitle
 * returns the stored value.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.insights.analysis.presentation.list.AnalysisItemTitle;

public abstract class AnalysisTitleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleView;
    @Bindable
    protected AnalysisItemTitle mTitle;

    protected AnalysisTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , LinearLayout container
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.container = container;
        this.titleView = titleView;
    }
    /**
     * AnalysisItemBindingImpl calls this from its executeBindings to pass on each item's title.
     */
    public abstract void setTitle(@Nullable AnalysisItemTitle Title);

    public AnalysisItemTitle getTitle() {
        return mTitle;
    }
}
