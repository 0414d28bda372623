/*
 * Declares the typed view references and the view-model slot for a document sample screen. A
 * concrete subclass supplies the setViewModel logic and the rebinding, and callers read the views
 * and the current view model through this type.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import ua.gartevan.cosmos.ui.documents.sample.DocumentSampleViewModel;

public abstract class FragmentDocumentSampleBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final TextView sourceText;
    public final ImageView shareButton;
    public final ImageView backButton;
    public final ImageView forwardButton;
    public final Toolbar toolbar;
    /**
     * Holds the view model last passed to setViewModel. It is null until that is called, and
     * getViewModel returns it unchanged.
     */
    protected DocumentSampleViewModel mViewModel;

    protected FragmentDocumentSampleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout container, TextView sourceText, ImageView shareButton, ImageView backButton,
        ImageView forwardButton, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.sourceText = sourceText;
        this.shareButton = shareButton;
        this.backButton = backButton;
        this.forwardButton = forwardButton;
        this.toolbar = toolbar;
    }

    /**
     * The implementation stores the value, marks its dirty bit and requests a rebind, so the views
     * change only on the next binding pass.
     */
    public abstract void setViewModel(DocumentSampleViewModel viewModel);

    public DocumentSampleViewModel getViewModel() {
        return mViewModel;
    }
}
