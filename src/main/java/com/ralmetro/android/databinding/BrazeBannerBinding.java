/*
 * Declares the image and text views of a banner layout and the factories that inflate or bind it.
 * The overloads form a chain. The one-argument inflate passes a null root and no attach, and the
 * three-argument form adds the default binding component.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BrazeBannerBinding extends ViewDataBinding {

    public final ImageView bannerImage;
    public final TextView textView;

    protected BrazeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView bannerImage
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImage = bannerImage;
        this.textView = textView;
    }

    public static BrazeBannerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static BrazeBannerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the banner layout with the given component and returns its binding.
        return ViewDataBinding.<BrazeBannerBinding>inflateInternal(inflater, com.ralmetro.android.R.layout.braze_banner, root, attachToRoot, component);
    }

    public static BrazeBannerBinding inflate(android.view.LayoutInflater inflater) {
        // The view is inflated without a parent and is not attached. The caller must add it to a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    public static BrazeBannerBinding bind(View view) {
        // Binds an existing view, which must already be inflated from the banner layout, using the
        // default component.
        return (BrazeBannerBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.ralmetro.android.R.layout.braze_banner);
    }
}
