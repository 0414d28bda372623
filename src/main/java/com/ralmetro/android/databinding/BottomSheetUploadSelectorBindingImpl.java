/*
 * Concrete binding for the upload-selector sheet. setVariable accepts eight variables, but only
 * the document type sets a dirty bit (0x20) and requests a rebind; the other setters just store
 * their value. invalidateAll sets bit 0x100. executeBindings tags the submit button, title and
 * subtitle with the current document type when either bit is set, and sets the localized submit
 * text only on a full invalidation.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.core.background.BackgroundRes;
import ua.ralnorex.cosmos.ui.documents.uploadview.UploadPhotoViewHolder;
import ua.ralnorex.cosmos.ui.documents.uploadview.uploaditem.UploadPhotoItem;
import ua.gartevan.cosmos.ui.documents.BaseVerificationCenterViewModel;

public class BottomSheetUploadSelectorBindingImpl extends BottomSheetUploadSelectorBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    private final ConstraintLayout mboundView0;

    public BottomSheetUploadSelectorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Uses four slots: the root at 0, the button at 1, the subtitle at 2 and the title at 3.
        // All are found through layout tags, because there are no includes and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BottomSheetUploadSelectorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submitButton.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 is a full rebind. It matches both 0x100 & 0x100 and 0x100 & 0x120, so
                // the submit text and all three view tags are set on the next pass.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each id is tested in turn. An unknown id leaves variableSet false, and that is what gets
        // returned.
        if (BR.photoItem == variableId) {
            setPhotoItem((UploadPhotoItem) variable);
        }
        else if (BR.enabled == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (BR.background == variableId) {
            setBackground((BackgroundRes) variable);
        }
        else if (BR.photoViewHolder == variableId) {
            setPhotoViewHolder((UploadPhotoViewHolder) variable);
        }
        else if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else if (BR.documentType == variableId) {
            setDocumentType((DocumentTypeEnum) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((BaseVerificationCenterViewModel) variable);
        }
        else if (BR.loading == variableId) {
            setLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Like setViewModel, setPhotoViewHolder, setPosition, setLoading, setPhotoItem and setEnabled,
     * this only stores the value. It sets no dirty bit and requests no rebind, and executeBindings
     * does not read it.
     */
    public void setBackground(BackgroundRes Background) {
        this.mBackground = Background;
    }

    public void setViewModel(BaseVerificationCenterViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    public void setPhotoViewHolder(UploadPhotoViewHolder PhotoViewHolder) {
        this.mPhotoViewHolder = PhotoViewHolder;
    }

    public void setDocumentType(DocumentTypeEnum DocumentType) {
        this.mDocumentType = DocumentType;
        synchronized(this) {
            // For example, setting a document type makes the flags 0x20. In the next pass 0x20 &
            // 0x120 is non-zero, so the tags are refreshed, while 0x20 & 0x100 is zero, so the
            // submit text is not set again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.documentType);
        super.requestRebind();
    }

    public void setPosition(Integer Position) {
        this.mPosition = Position;
    }

    public void setLoading(Boolean Loading) {
        this.mLoading = Loading;
    }

    public void setPhotoItem(UploadPhotoItem PhotoItem) {
        this.mPhotoItem = PhotoItem;
    }

    public void setEnabled(Boolean Enabled) {
        this.mEnabled = Enabled;

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are taken. A null document type is written to the tags as null.
        DocumentTypeEnum documentType = mDocumentType;
        int submitTextId = 0;

        if ((dirtyFlags & 0x100L) != 0) {
            submitTextId = R.string.oj0;
        }
        // Mask 0x120 joins the document-type bit with the full-rebind bit, so the tags are set
        // both after setDocumentType and after invalidateAll.
        if ((dirtyFlags & 0x120L) != 0) {
            this.submitButton.setTag(documentType);
            this.titleView.setTag(documentType);
            this.subtitleView.setTag(documentType);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Runs only on a full invalidation, because the submit text resource never changes
            // between passes.
            BindingAdapterKt.setLocalizedTextWithArgs(this.submitButton, submitTextId, null, null, null, null);
        }
    }
}
