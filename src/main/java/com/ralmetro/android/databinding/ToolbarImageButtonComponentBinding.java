/*
 * Declares a toolbar image button's views, which are a label TextView and a plain View for the
 * icon. It also declares six bindable values: label text, icon resource, enabled, selected,
 * container visibility and label visibility. A concrete subclass stores and applies the values.
 * The inflate methods create it through the data binding library and use the default component
 * when none is passed.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ToolbarImageButtonComponentBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView labelView;
    /**
     * iconView is typed as a plain View; the subclass sets the icon as its background drawable.
     */
    public final android.view.View iconView;
    protected java.lang.Boolean mContainerVisible;
    protected java.lang.Boolean mEnabledFlag;
    protected java.lang.Boolean mSelectedFlag;
    protected java.lang.Boolean mLabelVisible;
    protected java.lang.String mLabelText;
    /**
     * The icon resource id is boxed and may be null until it is set.
     */
    protected java.lang.Integer mIconResId;

    protected ToolbarImageButtonComponentBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView labelView
        , android.view.View iconView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.labelView = labelView;
        this.iconView = iconView;
    }
    public abstract void setLabelText(java.lang.String LabelText);
    public abstract void setIconResId(java.lang.Integer IconResId);
    public abstract void setEnabledFlag(java.lang.Boolean EnabledFlag);
    public abstract void setSelectedFlag(java.lang.Boolean SelectedFlag);
    public abstract void setContainerVisible(java.lang.Boolean ContainerVisible);
    public abstract void setLabelVisible(java.lang.Boolean LabelVisible);
    public static ToolbarImageButtonComponentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes that the given layout is bound to this type.
     */
    public static ToolbarImageButtonComponentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ToolbarImageButtonComponentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.ralmetro.android.R.layout.Nh, root, attachToRoot, component);
    }

    public java.lang.String getLabelText() {
        return mLabelText;
    }

    public java.lang.Integer getIconResId() {
        return mIconResId;
    }

    public java.lang.Boolean getEnabledFlag() {
        return mEnabledFlag;
    }

    public java.lang.Boolean getSelectedFlag() {
        return mSelectedFlag;
    }

    public java.lang.Boolean getContainerVisible() {
        return mContainerVisible;
    }

    public java.lang.Boolean getLabelVisible() {
        return mLabelVisible;
    }
}
