/*
 * Declares the view references and bindable variables for the upload-other-documents screen. A
 * concrete subclass maps the views and supplies setters that store viewModel and fragment and mark
 * them for rebinding.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ua.ralnorex.cosmos.ui.documents.NewBaseVerificationViewModel;
import ua.ralnorex.cosmos.ui.documents.other.UploadOtherDocsFragment;

public abstract class FragmentUploadOtherDocsBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final View separatorView;
    public final LinearLayout contentLayout;
    public final androidx.recyclerview.widget.RecyclerView documentsList;
    public final ToolbarSectionBinding toolbarSection;
    public final TextView headerView;
    public final ButtonComponentBinding submitButton;
    public final TextView descriptionView;
    public final TextView footerView;
    /**
     * Written by the subclass setter and read back through getViewModel.
     */
    protected NewBaseVerificationViewModel viewModel;

    protected UploadOtherDocsFragment fragment;

    /**
     * Holds the title variable; this class offers no getter for it.
     */
    protected java.lang.String title;

    /**
     * Receives views already located by the subclass and keeps them as public finals.
     * _localFieldCount, the number of observables the subclass can register, goes straight to
     * ViewDataBinding.
     */
    protected FragmentUploadOtherDocsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , View separatorView
        , LinearLayout contentLayout
        , androidx.recyclerview.widget.RecyclerView documentsList
        , ToolbarSectionBinding toolbarSection
        , TextView headerView
        , ButtonComponentBinding submitButton
        , TextView descriptionView
        , TextView footerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.separatorView = separatorView;
        this.contentLayout = contentLayout;
        this.documentsList = documentsList;
        this.toolbarSection = toolbarSection;
        this.headerView = headerView;
        this.submitButton = submitButton;
        this.descriptionView = descriptionView;
        this.footerView = footerView;
    }

    /**
     * Implementations must store the model in viewModel so that getViewModel returns it.
     */
    public abstract void setViewModel(NewBaseVerificationViewModel viewModel);

    public abstract void setFragment(UploadOtherDocsFragment fragment);

    public NewBaseVerificationViewModel getViewModel() {
        return viewModel;
    }

    public UploadOtherDocsFragment getFragment() {
        return fragment;
    }
}
