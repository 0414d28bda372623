/*
 * Holds the five views of the residence ID upload layout as public final fields set once in the
 * constructor: a title, subtitle, status and note text, and a content frame. The bound
 * UploadResidenceIdViewModel lives in a protected field. setViewModel is abstract and left to a
 * subclass, and getViewModel returns the field as it stands, which is null until assigned.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ua.gartevan.cosmos.ui.documents.residence.UploadResidenceIdViewModel;

public abstract class FragmentUploadResidenceIdBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.FrameLayout contentFrame;
    @NonNull
    public final android.widget.TextView noteText;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.TextView subtitleText;
    protected UploadResidenceIdViewModel viewModel;

    protected FragmentUploadResidenceIdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , android.widget.FrameLayout contentFrame
        , android.widget.TextView noteText
        , android.widget.TextView statusText
        , android.widget.TextView subtitleText
    ) {
        // _localFieldCount is passed straight to ViewDataBinding, which sizes its table of
        // observable registrations from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.contentFrame = contentFrame;
        this.noteText = noteText;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(@Nullable UploadResidenceIdViewModel viewModel);


    public UploadResidenceIdViewModel getViewModel() {
        return viewModel;
    }
}
