/*
 * Declares the views of a portfolio header row: leading and trailing icons, title, value and
 * change texts, and a rounded tag label. The concrete subclass supplies them once through the
 * protected constructor, and it is the subclass that sets fixed text and flags on some of them
 * during a rebind.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.google.android.material.textview.MaterialTextView;

public abstract class PortfolioHeaderListItemBinding extends ViewDataBinding {
    public final ImageView leadingIcon;

    public final MaterialTextView titleView;

    public final ImageView trailingIcon;

    public final MaterialTextView valueView;

    public final MaterialTextView changeView;

    public final RadiusTextView tagView;

    /**
     * Only subclasses call this. The observable local field count goes to ViewDataBinding, and the
     * six views are stored in order as passed.
     */
    protected PortfolioHeaderListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView leadingIcon, MaterialTextView titleView, ImageView trailingIcon,
        MaterialTextView valueView, MaterialTextView changeView, RadiusTextView tagView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leadingIcon = leadingIcon;
        this.titleView = titleView;
        this.trailingIcon = trailingIcon;
        this.valueView = valueView;
        this.changeView = changeView;
        this.tagView = tagView;
    }

}
