/*
 * Declares the search-background toolbar binding, which holds the root ConstraintLayout, an icon
 * view and a hint text view and provides inflate helpers for R.layout.Uh.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ralmetro.android.R;

public abstract class ToolbarSearchBgComponentBinding extends ViewDataBinding {
    /**
     * All three fields are final and set once by the constructor from the inflated layout.
     */
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView iconView;
    public final MaterialTextView hintView;

    protected ToolbarSearchBgComponentBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,ConstraintLayout rootLayout, AppCompatImageView iconView, MaterialTextView hintView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.hintView = hintView;
    }
    /**
     * Uses the default binding component from DataBindingUtil.
     */
    public static ToolbarSearchBgComponentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * inflateInternal inflates R.layout.Uh under root, attaches it only when attachToRoot is true,
     * and returns the binding for that layout.
     */
    public static ToolbarSearchBgComponentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ToolbarSearchBgComponentBinding>inflateInternal(inflater, R.layout.Uh, root, attachToRoot, component);
    }
}
