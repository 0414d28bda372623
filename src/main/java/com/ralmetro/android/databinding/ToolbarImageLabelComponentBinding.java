/*
 * Declares the views of a toolbar image-with-label layout, which are a label, an icon, a shimmer
 * loading container and a caption. It also declares visible, label text, selected and icon
 * resource values. A concrete subclass implements the four setters and applies the values. The
 * inflate methods create the binding through the data binding library with the default component
 * when none is given, and the getters return the stored values.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ToolbarImageLabelComponentBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView captionView;
    public final com.facebook.shimmer.ShimmerFrameLayout loadingView;
    public final android.widget.ImageView iconView;
    public final android.widget.TextView labelView;
    protected java.lang.Boolean mVisibleFlag;
    protected java.lang.CharSequence mLabelText;
    protected java.lang.Boolean mSelectedFlag;
    /**
     * The label is a CharSequence, so styled text can be bound, and the icon id is boxed, so it
     * may be null.
     */
    protected java.lang.Integer mIconResId;

    /**
     * The views are stored as the subclass passes them from its binding array, in label, icon,
     * loading and caption order. localFieldCount goes on to the base class.
     */
    protected ToolbarImageLabelComponentBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView labelView
        , android.widget.ImageView iconView
        , com.facebook.shimmer.ShimmerFrameLayout loadingView
        , android.widget.TextView captionView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.captionView = captionView;
        this.loadingView = loadingView;
        this.iconView = iconView;
        this.labelView = labelView;
    }
    public abstract void setVisibleFlag(java.lang.Boolean VisibleFlag);
    public abstract void setLabelText(java.lang.CharSequence LabelText);
    public abstract void setSelectedFlag(java.lang.Boolean SelectedFlag);
    public abstract void setIconResId(java.lang.Integer IconResId);
    public static ToolbarImageLabelComponentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast fails with ClassCastException if the layout is not bound to this type.
     */
    public static ToolbarImageLabelComponentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ToolbarImageLabelComponentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.ralmetro.android.R.layout.Oh, root, attachToRoot, component);
    }

    public java.lang.Boolean getVisibleFlag() {
        return mVisibleFlag;
    }

    public java.lang.CharSequence getLabelText() {
        return mLabelText;
    }

    public java.lang.Boolean getSelectedFlag() {
        return mSelectedFlag;
    }

    public java.lang.Integer getIconResId() {
        return mIconResId;
    }
}
