/*
 * Declares the view references for the POI loading screen binding: three image views, a layout
 * container and four text views, all assigned once in the constructor. It also holds a
 * PoiResultViewModel field that the Impl's setViewModel fills.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.account.status.sumsub.result.PoiResultViewModel;

public abstract class FragmentPoiLoadingBinding extends ViewDataBinding {

    /**
     * All view fields are final and are filled only from the array slots the Impl passes in.
     */
    public final ImageView firstImageView;
    public final ImageView secondImageView;
    public final ImageView thirdImageView;
    public final LinearLayoutCompat linearLayout;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    public final TextView fourthTextView;

    /**
     * the Impl subclass stores this in setViewModel, but its n() never reads it.
     */
    protected PoiResultViewModel viewModel;

    /**
     * The parameter order must match the Impl's argument list. The ordinal names do not follow
     * array slots: firstTextView comes from slot 8, and thirdTextView from slot 1.
     */
    protected FragmentPoiLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView firstImageView
            , ImageView secondImageView
            , ImageView thirdImageView
            , LinearLayoutCompat linearLayoutCompat
            , TextView firstTextView
            , TextView secondTextView
            , TextView thirdTextView
            , TextView fourthTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.thirdImageView = thirdImageView;
        this.linearLayout = linearLayoutCompat;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
    }

}
