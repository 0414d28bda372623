/*
 * Declares the binding for one attached-document row: a remove button, a file-name text and a
 * separator view. It is driven by two bindable variables: the row's OtherDocumentItem.Content and
 * the UploadOtherDocumentViewModel that handles removal.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ua.gartevan.cosmos.ui.documents.other.OtherDocumentItem;
import ua.gartevan.cosmos.ui.documents.other.UploadOtherDocumentViewModel;

public abstract class ContentUploadDocumentsAttachedBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton removeButton;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final View separator;
    /**
     * Supplies the file name shown in nameText and is the item passed to the view model when the
     * remove button is clicked.
     */
    @Bindable
    protected OtherDocumentItem.Content content;
    /**
     * The implementation reads this at click time rather than at bind time, so the row acts on
     * whichever view model is set when the click happens.
     */
    @Bindable
    protected UploadOtherDocumentViewModel viewModel;

    protected ContentUploadDocumentsAttachedBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageButton removeButton
            , TextView nameText
            , View separator
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.removeButton = removeButton;
        this.nameText = nameText;
        this.separator = separator;
    }

    public abstract void setViewModel(@Nullable UploadOtherDocumentViewModel viewModel);

    public abstract void setContent(@Nullable OtherDocumentItem.Content content);

    public UploadOtherDocumentViewModel getViewModel() {
        return viewModel;
    }

    public OtherDocumentItem.Content getContent() {
        return content;
    }
}
