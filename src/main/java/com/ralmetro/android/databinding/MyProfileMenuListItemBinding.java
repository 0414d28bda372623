/*
 * Holds the views of a profile menu row as final fields and provides static inflate helpers that
 * create the binding from the row layout, using either the default binding component or a supplied
 * one. The views are set once in the constructor. No data variable is declared, so callers fill
 * the views directly.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ralmetro.android.R;

public abstract class MyProfileMenuListItemBinding extends ViewDataBinding {
    public final ImageView icon;
    public final ImageView iconSecondary;
    public final ImageView arrowIcon;
    public final MaterialTextView titleView;
    public final MaterialTextView subtitleView;
    public final TextView valueView;

    /**
     * Parameters must follow this order; the three ImageViews and the two MaterialTextViews are
     * told apart only by position.
     */
    protected MyProfileMenuListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon, ImageView iconSecondary, ImageView arrowIcon, MaterialTextView titleView,
            MaterialTextView subtitleView, TextView valueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.iconSecondary = iconSecondary;
        this.arrowIcon = arrowIcon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }

    public static MyProfileMenuListItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MyProfileMenuListItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the layout resource and casts the resulting binding. With attachToRoot false
        // the view is not added to root, which then only supplies layout parameters.
        return (MyProfileMenuListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.xc, root, attachToRoot, component);
    }
}
