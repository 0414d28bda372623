/*
 * Declares the views of a popup layout (an icon, a container, title and subtitle text and a close
 * icon) and inflates that layout into a binding. Both inflate overloads end in
 * ViewDataBinding.inflateInternal, which builds the concrete subclass. That subclass's constructor
 * fills these final fields once, and they do not change afterward.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public abstract class PopupInfoBinding extends ViewDataBinding {
    public final ImageView icon;

    public final LinearLayout container;

    public final TextView titleView;

    public final TextView subtitleView;

    public final ImageView closeIcon;

    /**
     * Only subclasses call this. _localFieldCount goes to ViewDataBinding as the number of
     * observable local fields the subclass tracks, and each view argument is stored as given.
     */
    protected PopupInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView icon, LinearLayout container, TextView titleView, TextView subtitleView,
        ImageView closeIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.closeIcon = closeIcon;
    }

    /**
     * Same as the two-argument overload, using the component from DataBindingUtil.getDefaultComponent().
     */
    public static PopupInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PopupInfoBinding inflate(LayoutInflater inflater,
        Object bindingComponent) {
        // The layout is inflated with a null parent and attachToParent false, so the caller must
        // add getRoot() to a view hierarchy itself.
        return (PopupInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.Qd, null, false, bindingComponent);
    }
}
