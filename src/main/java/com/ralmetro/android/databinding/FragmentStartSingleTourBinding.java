/*
 * Base type for the single-tour start screen. It holds two nested ButtonComponentBinding buttons,
 * a title text and an image as public final fields, set once in the constructor.
 * FragmentStartSingleTourBindingImpl does the binding.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentStartSingleTourBinding extends ViewDataBinding {

    public final ButtonComponentBinding firstButton;

    public final ButtonComponentBinding secondButton;

    public final TextView titleText;

    public final ImageView imageView;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The subclass passes 2, one for each
     * nested button.
     */
    protected FragmentStartSingleTourBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ButtonComponentBinding firstButton
        , ButtonComponentBinding secondButton
        , TextView titleText
        , ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.titleText = titleText;
        this.imageView = imageView;
    }
}
