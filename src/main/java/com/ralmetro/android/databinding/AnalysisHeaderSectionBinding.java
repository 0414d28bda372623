/*
 * Declares the binding for the analysis_header_section layout, exposing its page indicator and
 * ViewPager2 together with a bindable header section. The inflate methods create the binding for
 * that layout.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.core.view.PagerIndicator;
import ua.ralnorex.cosmos.ui.pagedlist.items.AnalysisHeaderSection;

public abstract class AnalysisHeaderSectionBinding extends ViewDataBinding {
    @NonNull
    public final PagerIndicator indicator;
    @NonNull
    public final ViewPager2 pager;
    /**
     * Written by the concrete class's setSection; nothing in this class reads it.
     */
    @Bindable
    protected AnalysisHeaderSection mSection;

    protected AnalysisHeaderSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PagerIndicator indicator
        , ViewPager2 pager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.pager = pager;
    }
    /**
     * Uses the default DataBindingComponent, then defers to the four-argument overload.
     */
    @NonNull
    public static AnalysisHeaderSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AnalysisHeaderSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object dataBindingComponent) {
        // inflateInternal inflates R.layout.analysis_header_section and returns the binding
        // created for it, attaching it to root only when attachToRoot is true.
        return ViewDataBinding.<AnalysisHeaderSectionBinding>inflateInternal(inflater, R.layout.analysis_header_section, root, attachToRoot, dataBindingComponent);
    }
}
