package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding that pairs an image with an included text item binding.
 */
public abstract class BrazeEndImageItemBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final BrazeTextItemBinding textItem;

    protected BrazeEndImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , BrazeTextItemBinding textItem
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textItem = textItem;
    }
}
