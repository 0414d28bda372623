/*
 * Exposes the icon, container and title views of an accounts list title row as final fields set
 * once in the constructor. It declares no data variable, so its subclass binds only fixed content.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class MyAccountsListTitleBinding extends ViewDataBinding {
    public final ImageView icon;
    public final RadiusLinearLayout container;
    public final MaterialTextView titleView;

    protected MyAccountsListTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon, RadiusLinearLayout container, MaterialTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.titleView = titleView;
    }
}
