/*
 * Abstract binding for a dialog item that has background and icon images and two nullable Integer
 * resource-id variables. The generated subclass implements the setters so that each new value
 * triggers a rebind.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class TourDialogItemBinding extends ViewDataBinding {

    /**
     * Written only by the subclass setters; each getter returns the last value set, or null before
     * any set.
     */
    protected Integer iconResId;
    protected Integer labelResId;
    public final ImageView backgroundImage;
    public final ImageView iconImage;

    protected TourDialogItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backgroundImage, ImageView iconImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.iconImage = iconImage;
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
