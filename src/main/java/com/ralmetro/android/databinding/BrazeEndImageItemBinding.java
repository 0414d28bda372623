/*
 * Declares the views of an item layout that places an image beside an included text-item binding,
 * along with its inflate and bind factories. The concrete subclass passes both views in. The
 * inflate overloads chain down to inflateInternal with the default component, and the shortest one
 * passes a null root without attaching.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class BrazeEndImageItemBinding extends ViewDataBinding {

    public final ImageView image;
    /**
     * The binding of the included text-item layout, not a plain view. Its invalidation and pending
     * state are forwarded from the subclass.
     */
    public final BrazeTextItemBinding content;

    protected BrazeEndImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image
        , BrazeTextItemBinding content
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.content = content;
    }

    public static BrazeEndImageItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static BrazeEndImageItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the end-image item layout and returns its binding through the framework.
        return ViewDataBinding.<BrazeEndImageItemBinding>inflateInternal(inflater, com.ralmetro.android.R.layout.braze_end_image_item, root, attachToRoot, component);
    }

    public static BrazeEndImageItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BrazeEndImageItemBinding bind(View view) {
        // Binds a view that must already come from the end-image item layout.
        return (BrazeEndImageItemBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.ralmetro.android.R.layout.braze_end_image_item);
    }
}
