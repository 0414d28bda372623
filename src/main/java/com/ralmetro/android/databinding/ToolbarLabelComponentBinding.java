/*
 * Declares the label toolbar binding: references to a shimmer layout and a label TextView, the
 * three values it binds, and inflate helpers for R.layout.Qh. The abstract setters are implemented
 * in ToolbarLabelComponentBindingImpl, which turns each value into view state on the next binding
 * pass.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralmetro.android.R;

public abstract class ToolbarLabelComponentBinding extends ViewDataBinding {
    public final ShimmerFrameLayout shimmerLayout;
    public final TextView labelView;

    /**
     * These hold the latest values given to setLoading, setShown and setText. They may be null;
     * the implementing class reads a null Boolean as false.
     */
    protected Boolean loadingValue;
    protected Boolean shownValue;
    protected CharSequence textValue;

    protected ToolbarLabelComponentBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,ShimmerFrameLayout shimmerLayout, TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shimmerLayout = shimmerLayout;
        this.labelView = labelView;
    }
    public static ToolbarLabelComponentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ToolbarLabelComponentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ToolbarLabelComponentBinding>inflateInternal(inflater, R.layout.Qh, root, attachToRoot, component);
    }
    /**
     * The implementation stores each value and schedules a rebind rather than changing views
     * directly.
     */
    public abstract void setLoading(Boolean Loading);
    public abstract void setShown(Boolean Shown);
    public abstract void setText(CharSequence Text);
}
