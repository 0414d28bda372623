/*
 * Abstract data binding for a list row; it exposes a separator view and holds an Integer
 * itemValue, which the subclass renders as a string resource id.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListItemLayoutBinding extends ViewDataBinding {
    public final View separatorView;
    protected Integer itemValue;

    protected ListItemLayoutBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final View separatorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.separatorView = separatorView;
    }

    public abstract void setItemValue(Integer itemValue);

    public Integer getItemValue() {
        return itemValue;
    }
}
