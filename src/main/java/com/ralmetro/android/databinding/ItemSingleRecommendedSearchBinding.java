/*
 * Abstract binding for a recommended-search item. It exposes three text views, two image views, an
 * AppCompatImageView and a LinearLayout as public final fields, all set only in the protected
 * constructor. The two inflate overloads create an instance from layout R.layout.Pa, and the
 * shorter one supplies DataBindingUtil's default component.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public abstract class ItemSingleRecommendedSearchBinding extends ViewDataBinding {
    public final TextView textFirst;
    public final ImageView imageFirst;
    public final AppCompatImageView iconView;
    public final TextView textSecond;
    public final LinearLayout rootLayout;
    public final ImageView imageSecond;
    public final TextView textThird;

    /**
     * Each argument is stored in the field of the same name. Neighbouring parameters share types
     * (three TextViews, two ImageViews), so a subclass that swaps two of them still compiles but
     * wires the wrong views.
     */
    protected ItemSingleRecommendedSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textFirst, ImageView imageFirst, AppCompatImageView iconView, TextView textSecond, LinearLayout rootLayout, ImageView imageSecond, TextView textThird) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textFirst = textFirst;
        this.imageFirst = imageFirst;
        this.iconView = iconView;
        this.textSecond = textSecond;
        this.rootLayout = rootLayout;
        this.imageSecond = imageSecond;
        this.textThird = textThird;
    }

    public static ItemSingleRecommendedSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSingleRecommendedSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.Pa, root, attachToRoot, component);
    }
}
