/*
 * Declares the views and inflation entry points for a withdraw method menu row: an icon, a
 * container and a title, plus a bindable MethodItem reference kept for subclasses. Both inflate
 * overloads go through inflateInternal with the row layout, and the three-argument one uses the
 * default binding component.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.payment.entity.MethodItem;

public abstract class WithdrawMenuItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView titleView;
    @Bindable
    protected MethodItem mMethodItem;

    /**
     * The caller passes the local field count and the views already located in the inflated tree;
     * this class only stores them.
     */
    protected WithdrawMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView iconView
        , ConstraintLayout container
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.container = container;
        this.titleView = titleView;
    }
    @NonNull
    public static WithdrawMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WithdrawMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.Si, root, attachToRoot, component);
    }
}
