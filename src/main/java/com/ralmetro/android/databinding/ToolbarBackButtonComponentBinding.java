/*
 * Declares the views of a toolbar back-button layout, which are a LinearLayout root, a title
 * TextView and an image button. It also declares visible, enabled and title values that a concrete
 * subclass stores and applies. The static inflate methods build the binding through the data
 * binding library, use the default component when none is given, and cast the result to this type.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ToolbarBackButtonComponentBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageButton backButton;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView titleView;
    protected java.lang.Boolean mVisibleFlag;
    protected java.lang.Boolean mEnabledFlag;
    protected java.lang.String mTitleText;

    /**
     * The subclass passes the views already cast from its binding array, together with the count
     * of observed fields it reserves.
     */
    protected ToolbarBackButtonComponentBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout rootLayout
        , android.widget.TextView titleView
        , androidx.appcompat.widget.AppCompatImageButton backButton
        ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
    }
    public abstract void setVisibleFlag(java.lang.Boolean VisibleFlag);
    public abstract void setEnabledFlag(java.lang.Boolean EnabledFlag);
    public abstract void setTitleText(java.lang.String TitleText);
    public static ToolbarBackButtonComponentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ToolbarBackButtonComponentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ToolbarBackButtonComponentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.ralmetro.android.R.layout.Lh, root, attachToRoot, component);
    }

    /**
     * Each getter returns the last value a setter stored, or null before the first setter call.
     */
    public java.lang.Boolean getVisibleFlag() {
        return mVisibleFlag;
    }

    public java.lang.Boolean getEnabledFlag() {
        return mEnabledFlag;
    }

    public java.lang.String getTitleText() {
        return mTitleText;
    }
}
