/*
 * Abstract binding for a placeholder item whose only exposed view is a LinearLayout, set once by
 * the protected constructor. Instances come from the inflate overloads, which inflate R.layout.Qa,
 * with the shorter overload supplying the default component.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public abstract class ItemSingleRecommendedSearchPlaceholderBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;

    protected ItemSingleRecommendedSearchPlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    public static ItemSingleRecommendedSearchPlaceholderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSingleRecommendedSearchPlaceholderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters and may be null.
        return ViewDataBinding.inflateInternal(inflater, R.layout.Qa, root, attachToRoot, component);
    }
}
