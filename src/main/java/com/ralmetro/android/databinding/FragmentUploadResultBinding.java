/*
 * Base type for the upload result screen's binding. It exposes two buttons, a result image, title
 * and message texts and an included toolbar binding, plus a NewUploadIdViewModel slot whose setter
 * each concrete binding must supply.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import ua.ralnorex.cosmos.ui.documents.id.NewUploadIdViewModel;

public abstract class FragmentUploadResultBinding extends ViewDataBinding {

    public final Button secondaryButton;
    public final MaterialTextView resultMessage;
    public final Button primaryButton;
    public final ImageView resultImage;
    public final MaterialTextView resultTitle;
    protected NewUploadIdViewModel mViewModel;
    public final ToolbarSectionBinding toolbar;

    /**
     * Each view argument is kept in the public field it is assigned to, whatever its parameter
     * name; the local field count goes straight to ViewDataBinding.
     */
    protected FragmentUploadResultBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button mboundView11, MaterialTextView mboundView12, Button mboundView13, ImageView mboundView8, MaterialTextView mboundView9, ToolbarSectionBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.secondaryButton = mboundView11;
        this.resultMessage = mboundView12;
        this.primaryButton = mboundView13;
        this.resultImage = mboundView8;
        this.resultTitle = mboundView9;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(NewUploadIdViewModel ViewModel);

    public NewUploadIdViewModel getViewModel() {
        return mViewModel;
    }
}
