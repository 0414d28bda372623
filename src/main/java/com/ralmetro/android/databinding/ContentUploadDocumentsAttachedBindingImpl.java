/*
 * Binds an attached-document row. setContent and setViewModel store their values, set bit values 1
 * and 2 respectively and request a rebind, while invalidateAll sets 4. executeBindings refreshes
 * the file name on a content change or a full refresh, and attaches the click callback only on a
 * full refresh. The remove callback is built with this binding as its listener, and handleClick
 * reads the current view model and content to ask for that content's removal.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;
import com.ralmetro.android.generated.callback.OnClickListener;

import ua.gartevan.cosmos.ui.documents.other.OtherDocumentItem;
import ua.gartevan.cosmos.ui.documents.other.UploadOtherDocumentViewModel;

public class ContentUploadDocumentsAttachedBindingImpl extends ContentUploadDocumentsAttachedBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;
    @Nullable
    private final View.OnClickListener mCallback2;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 3 is the separator, found by id R.id.CM; slots 0 to 2 (root, name text and remove
        // button) are found by binding tags.
        sViewsWithIds.put(R.id.CM, 3);
    }

    public ContentUploadDocumentsAttachedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ContentUploadDocumentsAttachedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageButton) bindings[2]
                , (TextView) bindings[1]
                , (View) bindings[3]
        );
        this.removeButton.setTag(null);
        this.nameText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Built once in the constructor with this binding as its listener and source id 1, and
        // reused across rebinds.
        this.mCallback2 = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 4 is the full-refresh bit; it is the one bit that attaches the click callback.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case BR.content: {
                setContent((OtherDocumentItem.Content) variable);
                return true;
            }
            case BR.viewModel: {
                setViewModel((UploadOtherDocumentViewModel) variable);
                return true;
            }
        }
        return false;
    }

    @Override
    public void setContent(@Nullable OtherDocumentItem.Content Content) {
        this.content = Content;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable UploadOtherDocumentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit value 2 drives no view update in executeBindings, since handleClick reads the
            // view model only when a click happens.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        OtherDocumentItem.Content content = this.content;
        String contentFileName = null;

        // Mask 5 covers a content change (1) or a full refresh (4). For example, setting a
        // non-null content gives flags 1, so its file name is read and written; a null content
        // leaves the name null, and the text is set to null.
        if ((dirtyFlags & 5L) != 0
                && content != null) {
            contentFileName = content.getFileName();
        }

        if ((dirtyFlags & 4L) != 0) {
            // Attached only under bit 4, which the constructor sets, so the callback is in place
            // from the first pass.
            this.removeButton.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 5L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, contentFileName);
        }
    }

    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // Neither sourceId nor the clicked view is consulted; the current fields are read at click
        // time. removeContent is called only when a view model is set, and the content is passed
        // as is, even when it is null.
        UploadOtherDocumentViewModel ViewModel = this.viewModel;
        boolean ViewModelJavaLangObjectNull = false;
        OtherDocumentItem.Content content = this.content;


        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {


            ViewModel.removeContent(content);
        }
    }
}
