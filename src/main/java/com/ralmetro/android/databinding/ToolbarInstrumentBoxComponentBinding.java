/*
 * Declares the instrument-box toolbar binding, which holds title, subtitle and value text views
 * and offers inflate helpers that create the binding for layout R.layout.Ph.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public abstract class ToolbarInstrumentBoxComponentBinding extends ViewDataBinding {
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView valueView;

    protected ToolbarInstrumentBoxComponentBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,TextView titleView, TextView subtitleView, TextView valueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }
    /**
     * Uses the default binding component registered with DataBindingUtil.
     */
    public static ToolbarInstrumentBoxComponentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * inflateInternal inflates R.layout.Ph under root, attaches it only when attachToRoot is true,
     * and returns the binding made for that layout.
     */
    public static ToolbarInstrumentBoxComponentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ToolbarInstrumentBoxComponentBinding>inflateInternal(inflater, R.layout.Ph, root, attachToRoot, component);
    }
}
