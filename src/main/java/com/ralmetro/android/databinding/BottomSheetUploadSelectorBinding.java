/*
 * Declares the view fields and variable holders for the upload-selector bottom sheet, together
 * with static factories that inflate it. The concrete subclass's constructor supplies the submit
 * button, title and subtitle views. The subclass's setters fill the protected holders when
 * setVariable is called. The shorter inflate overload delegates to the longer one and passes the
 * default binding component.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.core.background.BackgroundRes;
import ua.ralnorex.cosmos.ui.documents.uploadview.UploadPhotoViewHolder;
import ua.ralnorex.cosmos.ui.documents.uploadview.uploaditem.UploadPhotoItem;
import ua.gartevan.cosmos.ui.documents.BaseVerificationCenterViewModel;

public abstract class BottomSheetUploadSelectorBinding extends ViewDataBinding {

    public final Button submitButton;
    public final TextView titleView;
    public final TextView subtitleView;
    /**
     * Variable holders that only the subclass's setters write. Nothing in this class reads them.
     */
    protected BaseVerificationCenterViewModel mViewModel;
    protected BackgroundRes mBackground;
    protected Integer mPosition;
    protected Boolean mEnabled;
    protected DocumentTypeEnum mDocumentType;
    protected UploadPhotoItem mPhotoItem;
    protected Boolean mLoading;
    protected UploadPhotoViewHolder mPhotoViewHolder;

    protected BottomSheetUploadSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button submitButton
        , TextView titleView
        , TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    public static BottomSheetUploadSelectorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static BottomSheetUploadSelectorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the layout resource through the binding framework. The cast holds only because
        // that layout is mapped to this binding type.
        return (BottomSheetUploadSelectorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.D0, root, attachToRoot, component);
    }
}
