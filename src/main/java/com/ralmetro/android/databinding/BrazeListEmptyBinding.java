/*
 * Declares the image and text views of an empty-list layout and the factories that create its
 * binding. The inflate overloads either add no parent, or take a root and attach flag; the shorter
 * form of each fills in the default component. The bind overloads wrap a view that is already
 * inflated.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public abstract class BrazeListEmptyBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final TextView textView;

    protected BrazeListEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }
    /**
     * Inflates without a parent and without attaching, using the default component.
     */
    public static BrazeListEmptyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static BrazeListEmptyBinding inflate(LayoutInflater inflater, Object component) {
        // Passes a null root and false, so the returned binding's root view is detached.
        return (BrazeListEmptyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.H0, null, false, component);
    }
    public static BrazeListEmptyBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static BrazeListEmptyBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return (BrazeListEmptyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.H0, root, attachToRoot, component);
    }
    public static BrazeListEmptyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static BrazeListEmptyBinding bind(View view, Object component) {
        // The view must come from the empty-list layout for the cast to hold.
        return (BrazeListEmptyBinding) bind(component, view, R.layout.H0);
    }
}
