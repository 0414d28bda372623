/*
 * Abstract binding for a feed-customization screen that exposes two buttons and a RecyclerView,
 * with static helpers that inflate its layout and return the binding for it.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.android.R;

public abstract class FragmentCustomizeHomeFeedBinding extends ViewDataBinding {
    public final RecyclerView feedList;
    public final Button primaryButton;
    public final Button secondaryButton;

    protected FragmentCustomizeHomeFeedBinding(Object _bindingComponent, View _root, int _localFieldCount, Button primaryButton, Button secondaryButton, RecyclerView feedList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.feedList = feedList;
    }

    /**
     * Uses the component set as the default in DataBindingUtil.
     */
    public static FragmentCustomizeHomeFeedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCustomizeHomeFeedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout and returns the binding created for it; the cast
        // relies on that layout being bound to this class.
        return (FragmentCustomizeHomeFeedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.F4, root, attachToRoot, component);
    }

}
