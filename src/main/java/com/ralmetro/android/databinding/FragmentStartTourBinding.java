/*
 * Base type for the tour start screen. It exposes two TourDialogItemBinding rows, one
 * ButtonComponentBinding button, a title text and an image as public final fields.
 * FragmentStartTourBindingImpl decides which inflated piece goes into each field and does all the
 * binding.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentStartTourBinding extends ViewDataBinding {

    public final TourDialogItemBinding firstItem;

    public final TourDialogItemBinding secondItem;

    public final ButtonComponentBinding button;

    public final TextView titleText;

    public final ImageView imageView;

    /**
     * _localFieldCount is passed through to ViewDataBinding. The subclass uses 3, one for each
     * nested binding.
     */
    protected FragmentStartTourBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TourDialogItemBinding firstItem
        , TourDialogItemBinding secondItem
        , ButtonComponentBinding button
        , TextView titleText
        , ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.button = button;
        this.titleText = titleText;
        this.imageView = imageView;
    }
}
