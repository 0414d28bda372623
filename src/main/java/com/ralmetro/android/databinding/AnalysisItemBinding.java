/*
 * Declares the binding for the analysis_item layout, exposing its three text views and the bound
 * AnalysisItem. The concrete class supplies setItem, and the inflate methods create a binding for
 * that layout.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.pagedlist.items.AnalysisItem;

public abstract class AnalysisItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView tertiaryText;
    /**
     * Written by the concrete setItem and returned by getItem.
     */
    @Bindable
    protected AnalysisItem mItem;

    protected AnalysisItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView primaryText
        , TextView secondaryText
        , TextView tertiaryText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }
    /**
     * AnalysisItemBindingImpl implements this by storing the item, marking bit 0 dirty and
     * requesting a rebind. AnalysisHeaderItemBindingImpl calls it during its own executeBindings.
     */
    public abstract void setItem(@Nullable AnalysisItem Item);
    @NonNull
    public static AnalysisItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AnalysisItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object dataBindingComponent) {
        // Inflates R.layout.analysis_item and returns its binding, attached to root only when
        // attachToRoot is true.
        return ViewDataBinding.<AnalysisItemBinding>inflateInternal(inflater, R.layout.analysis_item, root, attachToRoot, dataBindingComponent);
    }

    public AnalysisItem getItem() {
        return mItem;
    }
}
