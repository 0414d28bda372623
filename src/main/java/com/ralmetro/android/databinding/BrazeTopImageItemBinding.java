/*
 * Declares the views of an item layout that combines an included text-item binding with an image,
 * along with the usual inflate and bind factories. The inflate overloads chain to inflateInternal
 * with the default component, and the shortest one uses a null root without attaching.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class BrazeTopImageItemBinding extends ViewDataBinding {

    /**
     * The binding of the included text-item layout. Its four text views are reached through this
     * field.
     */
    public final BrazeTextItemBinding content;
    public final ImageView image;

    protected BrazeTopImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BrazeTextItemBinding content
        , ImageView image
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.image = image;
    }

    public static BrazeTopImageItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static BrazeTopImageItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the top-image item layout and returns its binding through the framework.
        return ViewDataBinding.<BrazeTopImageItemBinding>inflateInternal(inflater, com.ralmetro.android.R.layout.braze_top_image_item, root, attachToRoot, component);
    }

    public static BrazeTopImageItemBinding inflate(android.view.LayoutInflater inflater) {
        // No parent and no attach, so the returned root view is detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    public static BrazeTopImageItemBinding bind(View view) {
        return (BrazeTopImageItemBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.ralmetro.android.R.layout.braze_top_image_item);
    }
}
