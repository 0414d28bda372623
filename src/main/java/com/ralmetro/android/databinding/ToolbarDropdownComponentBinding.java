/*
 * Declares the views of a toolbar dropdown layout, which are two icons, a title, a subtitle and a
 * shimmer container. It also declares title, subtitle, colour, icon, loading, hidden and badge
 * values that a concrete subclass stores. The inflate methods build the binding through the data
 * binding library and fall back to the default component when none is given. The getters return
 * the stored values, which stay null until something sets them.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ToolbarDropdownComponentBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView endIcon;
    public final android.widget.ImageView startIcon;
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    public final android.widget.TextView subtitleView;
    public final android.widget.TextView titleView;
    /**
     * These fields are protected so that the subclass setters can assign them and its
     * executeBindings can read them.
     */
    protected java.lang.Boolean mHiddenFlag;
    protected java.lang.CharSequence mTitleText;
    protected java.lang.Integer mTextColor;
    protected java.lang.Boolean mBadgeFlag;
    protected java.lang.Boolean mIsIconVisible;
    protected java.lang.Boolean mLoadingFlag;
    protected java.lang.CharSequence mSubtitleText;

    /**
     * The views arrive in the positions of the subclass's binding array, not in the order of the
     * fields.
     */
    protected ToolbarDropdownComponentBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView startIcon
        , android.widget.TextView titleView
        , android.widget.TextView subtitleView
        , android.widget.ImageView endIcon
        , com.facebook.shimmer.ShimmerFrameLayout shimmerLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.endIcon = endIcon;
        this.startIcon = startIcon;
        this.shimmerLayout = shimmerLayout;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
    public abstract void setHiddenFlag(java.lang.Boolean HiddenFlag);
    public abstract void setTitleText(java.lang.CharSequence TitleText);
    public abstract void setTextColor(java.lang.Integer TextColor);
    public abstract void setIconVisible(java.lang.Boolean IconVisible);
    public abstract void setLoadingFlag(java.lang.Boolean LoadingFlag);
    public abstract void setSubtitleText(java.lang.CharSequence SubtitleText);
    public static ToolbarDropdownComponentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes that inflateInternal returns a binding of this type for the given layout.
     */
    public static ToolbarDropdownComponentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ToolbarDropdownComponentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.ralmetro.android.R.layout.Mh, root, attachToRoot, component);
    }

    public java.lang.Boolean getHiddenFlag() {
        return mHiddenFlag;
    }

    public java.lang.CharSequence getTitleText() {
        return mTitleText;
    }

    public java.lang.Integer getTextColor() {
        return mTextColor;
    }

    public java.lang.Boolean getLoadingFlag() {
        return mLoadingFlag;
    }

    public java.lang.CharSequence getSubtitleText() {
        return mSubtitleText;
    }
}
