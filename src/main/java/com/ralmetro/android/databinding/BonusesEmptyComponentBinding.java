/*
 * Declares an empty-state component with one icon view and a nullable Integer text resource id.
 * The subclass implements setTextResId, and the getter returns the stored value.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class BonusesEmptyComponentBinding extends ViewDataBinding {
    protected Integer textResId;
    public final ImageView icon;

    protected BonusesEmptyComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
    }

    public abstract void setTextResId(Integer textResId);

    public Integer getTextResId() {
        return textResId;
    }
}
