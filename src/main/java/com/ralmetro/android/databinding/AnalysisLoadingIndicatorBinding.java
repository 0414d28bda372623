/*
 * Declares the binding for the analysis_loading_indicator layout, which exposes no views or
 * variables beyond its root. The inflate methods create the binding for that layout.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public abstract class AnalysisLoadingIndicatorBinding extends ViewDataBinding {

    protected AnalysisLoadingIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static AnalysisLoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AnalysisLoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object dataBindingComponent) {
        // Inflates R.layout.analysis_loading_indicator, attaching it to root only when
        // attachToRoot is true.
        return ViewDataBinding.<AnalysisLoadingIndicatorBinding>inflateInternal(inflater, R.layout.analysis_loading_indicator, root, attachToRoot, dataBindingComponent);
    }
}
