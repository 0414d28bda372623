/*
 * Declares the views of a popup layout that adds a gradient image to the icon, container, title,
 * subtitle and close icon, and inflates that layout. The one-argument inflate uses the default
 * component and hands off to the two-argument one, which calls ViewDataBinding.inflateInternal.
 * The concrete subclass built there fills these final fields once in its constructor.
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

public abstract class PopupInfoGradientBinding extends ViewDataBinding {
    public final ImageView icon;

    public final LinearLayout container;

    public final TextView titleView;

    public final ImageView gradientView;

    public final TextView subtitleView;

    public final ImageView closeIcon;

    /**
     * Only subclasses call this. The count of observable local fields goes to ViewDataBinding, and
     * each of the six views is kept in its matching final field.
     */
    protected PopupInfoGradientBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView icon, LinearLayout container, TextView titleView, ImageView gradientView,
        TextView subtitleView, ImageView closeIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.titleView = titleView;
        this.gradientView = gradientView;
        this.subtitleView = subtitleView;
        this.closeIcon = closeIcon;
    }

    /**
     * Same as the two-argument overload, using the component from DataBindingUtil.getDefaultComponent().
     */
    public static PopupInfoGradientBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PopupInfoGradientBinding inflate(LayoutInflater inflater,
        Object bindingComponent) {
        // The result is inflated without a parent and not attached, so the caller places getRoot()
        // in a hierarchy. The cast relies on the layout producing this binding type.
        return (PopupInfoGradientBinding)ViewDataBinding.inflateInternal(inflater, R.layout.Rd, null, false, bindingComponent);
    }
}
