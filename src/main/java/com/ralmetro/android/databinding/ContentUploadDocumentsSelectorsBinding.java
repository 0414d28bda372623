/*
 * Declares the binding for a pair of upload selector buttons that share three bindable variables:
 * a DocumentTypeEnum type, a BaseVerificationCenterViewModel that handles clicks, and a Boolean
 * enabled flag. Subclasses provide the setters, and the getters return the last stored values.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum;

import ua.gartevan.cosmos.ui.documents.BaseVerificationCenterViewModel;

public abstract class ContentUploadDocumentsSelectorsBinding extends ViewDataBinding {
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    /**
     * The implementation places this on both buttons as their tag, so it travels with the view
     * passed to the click handler.
     */
    @Bindable
    protected DocumentTypeEnum type;
    @Bindable
    protected BaseVerificationCenterViewModel viewModel;
    @Bindable
    protected Boolean enabled;

    protected ContentUploadDocumentsSelectorsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button firstButton
            , Button secondButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    public abstract void setType(@Nullable DocumentTypeEnum type);

    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setViewModel(@Nullable BaseVerificationCenterViewModel viewModel);

    public DocumentTypeEnum getType() {
        return type;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public BaseVerificationCenterViewModel getViewModel() {
        return viewModel;
    }
}
