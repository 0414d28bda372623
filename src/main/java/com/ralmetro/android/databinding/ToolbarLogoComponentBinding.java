/*
 * Declares the logo toolbar binding: one ImageView, the icon resource and visibility values it
 * binds, and inflate helpers for R.layout.Rh.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public abstract class ToolbarLogoComponentBinding extends ViewDataBinding {
    public final ImageView logoView;

    /**
     * These hold the latest values given to setIconRes and setVisible; the implementing class
     * unboxes null to 0 and false.
     */
    protected Integer iconResValue;
    protected Boolean visibleValue;

    protected ToolbarLogoComponentBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,ImageView logoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoView = logoView;
    }
    public static ToolbarLogoComponentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ToolbarLogoComponentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ToolbarLogoComponentBinding>inflateInternal(inflater, R.layout.Rh, root, attachToRoot, component);
    }
    /**
     * Implemented to store the value and schedule a rebind.
     */
    public abstract void setIconRes(Integer IconRes);
    public abstract void setVisible(Boolean Visible);
}
