/*
 * Declares the view fields and the view-model variable for a layout with a list and two buttons. A
 * subclass locates the views, passes them in and stores the model through setViewModel.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.Button;

public abstract class FragmentUploadOtherDocumentBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.LinearLayout rootLayout;
    public final Button button;
    public final androidx.recyclerview.widget.RecyclerView documentsList;
    public final Button button2;
    protected ua.gartevan.cosmos.ui.documents.other.UploadOtherDocumentViewModel viewModel;

    /**
     * Keeps the views handed in by the subclass; _localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected FragmentUploadOtherDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout rootLayout
        , Button button
        , androidx.recyclerview.widget.RecyclerView documentsList
        , Button button2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.button = button;
        this.documentsList = documentsList;
        this.button2 = button2;
    }

    public abstract void setViewModel(ua.gartevan.cosmos.ui.documents.other.UploadOtherDocumentViewModel viewModel);


    /**
     * Returns whatever the subclass setter last stored, or null before it has run.
     */
    public ua.gartevan.cosmos.ui.documents.other.UploadOtherDocumentViewModel getViewModel() {
        return viewModel;
    }
}
