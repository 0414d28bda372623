/*
 * Abstract binding for an other-document selector row. It holds the six views found in the layout
 * as public final fields, plus two bound variables, a Content item and an
 * UploadOtherDocumentViewModel, which an implementing class stores and applies. The constructor
 * only records the views it receives; the abstract setters leave it to the subclass to decide how
 * a new value triggers a rebind.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ua.gartevan.cosmos.ui.documents.other.OtherDocumentItem;
import ua.gartevan.cosmos.ui.documents.other.UploadOtherDocumentViewModel;

public abstract class UploadOtherDocumentSelectorsItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.EditText commentInput;
    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final android.widget.FrameLayout attachContainer;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final android.view.View dividerView;
    // variables
    protected ua.gartevan.cosmos.ui.documents.other.OtherDocumentItem.Content mContent;
    protected ua.gartevan.cosmos.ui.documents.other.UploadOtherDocumentViewModel mViewModel;

    /**
     * Parameter order differs from field order, with dividerView first, so callers must pass the
     * views in this order.
     */
    protected UploadOtherDocumentSelectorsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View dividerView, android.widget.EditText commentInput, android.widget.Button actionButton, android.widget.FrameLayout attachContainer, android.widget.TextView statusText, android.widget.TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.commentInput = commentInput;
        this.actionButton = actionButton;
        this.attachContainer = attachContainer;
        this.statusText = statusText;
        this.hintText = hintText;
        this.dividerView = dividerView;
    }
    //setters
    public abstract void setContent(@Nullable OtherDocumentItem.Content Content);
    public abstract void setViewModel(@Nullable UploadOtherDocumentViewModel ViewModel);

    public ua.gartevan.cosmos.ui.documents.other.OtherDocumentItem.Content getContent() {
        return mContent;
    }

    public ua.gartevan.cosmos.ui.documents.other.UploadOtherDocumentViewModel getViewModel() {
        return mViewModel;
    }
}
