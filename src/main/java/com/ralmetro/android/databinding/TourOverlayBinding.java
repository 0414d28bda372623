/*
 * Abstract binding with no variables that holds an overlay ImageView and a TourPagerMediator view,
 * both assigned once in the constructor.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.tour.view.TourPagerMediator;

public abstract class TourOverlayBinding extends ViewDataBinding {

    public final ImageView overlayImage;
    public final TourPagerMediator pagerMediator;

    protected TourOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView overlayImage, TourPagerMediator pagerMediator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.overlayImage = overlayImage;
        this.pagerMediator = pagerMediator;
    }
}
