/*
 * Declares the image view and three text views of a feed item layout as data-binding fields, with
 * no binding variables. inflate goes through the data-binding runtime, which creates the concrete
 * binding for the layout and returns it cast to this type.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public abstract class FeedItemLayoutBinding extends ViewDataBinding {
    public final ImageView imageView;

    public final TextView subtitleView;

    public final TextView timeView;

    public final TextView titleView;

    /**
     * Parameter order is image, title, subtitle, time, which differs from the field declarations;
     * the subclass passes binding slots in exactly this order.
     */
    protected FeedItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageView, TextView titleView, TextView subtitleView, TextView timeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.timeView = timeView;
    }

    public static FeedItemLayoutBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Overload for callers without a component; it uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FeedItemLayoutBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return (FeedItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.w3, root, attachToRoot, component);
    }
}
