package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ua.gartevan.cosmos.ui.documents.residence.UploadResidenceIdViewModel;

/**
 * Base binding for the residence-ID upload screen. Five views are assigned once in the
 * constructor, and the viewModel variable is stored by implementations.
 */
public abstract class FragmentUploadResidenceIdBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.FrameLayout contentFrame;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final android.widget.TextView descriptionText;
    @NonNull
    public final android.widget.TextView actionText;
    protected UploadResidenceIdViewModel viewModel;

    protected FragmentUploadResidenceIdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , android.widget.FrameLayout contentFrame
        , android.widget.TextView hintText
        , android.widget.TextView descriptionText
        , android.widget.TextView actionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.contentFrame = contentFrame;
        this.hintText = hintText;
        this.descriptionText = descriptionText;
        this.actionText = actionText;
    }

    /**
     * Null is accepted. Implementations keep the value for later binding passes.
     */
    public abstract void setViewModel(@Nullable UploadResidenceIdViewModel viewModel);

}
