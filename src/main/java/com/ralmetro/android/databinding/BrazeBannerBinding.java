package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a banner with one image and one text view and no variables.
 */
public abstract class BrazeBannerBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final TextView textView;

    protected BrazeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }

}
