/*
 * Holds the views and bound variables of the photo upload layout: the root coordinator and
 * constraint layouts, a list, a content area, a title and two text views, plus included bindings
 * for the toolbar and a button component. The view model, fragment and label sit in protected
 * fields that the subclass's setters fill and its executeBindings reads; the getters return them
 * as stored. setViewModel and setFragment are abstract, and the subclass implements them to also
 * set dirty bits and request a rebind.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.documents.NewVerificationCenterViewModel;
import ua.ralnorex.cosmos.ui.documents.UploadPhotoFragment;

public abstract class FragmentUploadPhotoBinding extends ViewDataBinding {
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootCoordinator;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final ToolbarSectionBinding toolbarSection;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final ButtonComponentBinding buttonComponent;
    @NonNull
    public final android.widget.TextView firstTextView;
    @NonNull
    public final android.widget.TextView secondTextView;
    /**
     * label has no getter or abstract setter here; the subclass's setLabel stores it.
     */
    protected String label;
    protected NewVerificationCenterViewModel viewModel;
    protected UploadPhotoFragment fragment;

    protected FragmentUploadPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.coordinatorlayout.widget.CoordinatorLayout rootCoordinator
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , View divider
        , android.widget.LinearLayout contentLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , ToolbarSectionBinding toolbarSection
        , android.widget.TextView titleText
        , ButtonComponentBinding buttonComponent
        , android.widget.TextView firstTextView
        , android.widget.TextView secondTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootCoordinator = rootCoordinator;
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.toolbarSection = toolbarSection;
        this.titleText = titleText;
        this.buttonComponent = buttonComponent;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    public abstract void setViewModel(@Nullable NewVerificationCenterViewModel viewModel);

    public abstract void setFragment(@Nullable UploadPhotoFragment fragment);


    /**
     * Returns the last value given to setViewModel, or null if none was given.
     */
    public NewVerificationCenterViewModel getViewModel() {
        return viewModel;
    }

    public UploadPhotoFragment getFragment() {
        return fragment;
    }
}
