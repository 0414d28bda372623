/*
 * Abstract binding for a menu item that exposes a label TextView and an icon ImageView, plus two
 * nullable Integer resource-id variables whose setters the generated subclass implements. The
 * getters return the stored values, which stay null until set.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TourSkipMenuItemBinding extends ViewDataBinding {

    protected Integer iconResId;
    protected Integer labelResId;
    public final TextView labelView;
    public final ImageView iconView;

    protected TourSkipMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView labelView, ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
        this.iconView = iconView;
    }
    public abstract void setIconResId(java.lang.Integer iconResId);
    public abstract void setLabelResId(java.lang.Integer labelResId);

    public Integer getIconResId() {
        return iconResId;
    }

    public Integer getLabelResId() {
        return labelResId;
    }
}
