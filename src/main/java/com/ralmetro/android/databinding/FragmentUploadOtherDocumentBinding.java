package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.Button;

/**
 * Base for the upload-other-document screen. It holds the root layout, two buttons and the
 * documents list as final fields, plus the view model variable that an implementation binds.
 */
public abstract class FragmentUploadOtherDocumentBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.LinearLayout rootLayout;
    public final Button firstButton;
    public final androidx.recyclerview.widget.RecyclerView documentsList;
    public final Button secondButton;
    protected ua.gartevan.cosmos.ui.documents.other.UploadOtherDocumentViewModel viewModel;

    /**
     * Each view is assigned once here and never replaced.
     */
    protected FragmentUploadOtherDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout rootLayout
        , Button firstButton
        , androidx.recyclerview.widget.RecyclerView documentsList
        , Button secondButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.documentsList = documentsList;
        this.secondButton = secondButton;
    }

    public abstract void setViewModel(ua.gartevan.cosmos.ui.documents.other.UploadOtherDocumentViewModel viewModel);

}
