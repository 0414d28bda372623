package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding that pairs an included text item binding with an image. Here the text item comes
 * first, unlike in the end-image variant.
 */
public abstract class BrazeTopImageItemBinding extends ViewDataBinding {

    public final BrazeTextItemBinding textItem;
    public final ImageView imageView;

    protected BrazeTopImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BrazeTextItemBinding textItem
        , ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textItem = textItem;
        this.imageView = imageView;
    }

}
