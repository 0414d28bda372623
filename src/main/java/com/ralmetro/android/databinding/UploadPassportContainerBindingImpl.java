/*
 * Turns the bound upload item, PDF-mode flag and click holder into the visibility, tag, text and
 * enabled state of the passport upload card's views. Each setter that matters stores its value,
 * sets a bit in a dirty mask under the instance lock and requests a rebind. executeBindings later
 * takes and clears the mask in one locked step and rewrites only the views whose inputs changed.
 * Bit 0x1 marks the item, 0x8 the holder, 0x20 PDF mode and 0x80 a full refresh; higher bits are
 * set during the pass to record which branch a condition took.
 */
package com.ralmetro.android.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.core.background.BackgroundRes;
import ua.ralnorex.cosmos.ui.documents.uploadview.UploadPassportViewHolder;
import ua.ralnorex.cosmos.ui.documents.uploadview.uploaditem.UploadPassportItem;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class UploadPassportContainerBindingImpl extends UploadPassportContainerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Reused across rebinds, so both clickable views keep one listener object that forwards to the
     * current holder.
     */
    private OnClickListenerImpl mHolderOnClickAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll then narrows it to the
     * full-refresh bit 0x80.
     */
    private long mDirtyFlags = -1L;

    public UploadPassportContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six views are collected: index 0 is the root container, 1 the delete icon, 2 the
        // preview, 3 the PDF icon, 4 the title and 5 the upload button, as the casts below show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UploadPassportContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (Button) bindings[5]
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[3]
            );
        // Clears the tags that mapping used to find the views; the upload button's tag is later
        // reused for the document type.
        this.previewImage.setTag(null);
        this.deleteImage.setTag(null);
        this.uploadButton.setTag(null);
        this.titleText.setTag(null);
        this.container.setTag(null);
        this.pdfIcon.setTag(null);
        setRootTag(root);
        // Makes the first pass write every view, including the fixed button label that is only set
        // on a full refresh.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An id this layout does not declare returns false, so the caller can tell the value was
        // not taken.
        if (BR.item == variableId) {
            setItem((UploadPassportItem) variable);
        }
        else if (BR.checked == variableId) {
            setChecked((Boolean) variable);
        }
        else if (BR.backgroundRes == variableId) {
            setBackgroundRes((BackgroundRes) variable);
        }
        else if (BR.holder == variableId) {
            setHolder((UploadPassportViewHolder) variable);
        }
        else if (BR.pageIndex == variableId) {
            setPageIndex((Integer) variable);
        }
        else if (BR.pdfMode == variableId) {
            setPdfMode((Boolean) variable);
        }
        else if (BR.count == variableId) {
            setCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHolder(UploadPassportViewHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.holder);
        super.requestRebind();
    }
    @Override
    public void setCount(Integer Count) {
        // Count, checked, background and page index are only stored. They set no dirty bit and
        // request no rebind, so changing them alone leaves every view as it is.
        this.mCount = Count;
    }
    @Override
    public void setPdfMode(Boolean PdfMode) {
        this.mPdfMode = PdfMode;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.pdfMode);
        super.requestRebind();
    }
    @Override
    public void setItem(UploadPassportItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setBackgroundRes(BackgroundRes BackgroundRes) {
        this.mBackgroundRes = BackgroundRes;
    }
    public void setChecked(Boolean Checked) {
        this.mChecked = Checked;
    }
    public void setPageIndex(Integer PageIndex) {
        this.mPageIndex = PageIndex;
    }

    /**
     * No observable fields are tracked (the local field count passed up is 0), so there is nothing
     * to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Because the mask is taken and cleared under the lock, a setter running during this pass
        // sets fresh bits for the next pass rather than losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UploadPassportItem item = mItem;
        UploadPassportViewHolder holder = mHolder;
        Boolean pdfMode = mPdfMode;
        Boolean pdfFallback = null;
        boolean titleVisible = true;
        boolean hasUri;
        boolean uriNull;
        DocumentTypeEnum itemDocumentType;
        // The URI is read whenever the item, PDF mode or a full refresh is pending, because the
        // title rule needs it even when only PDF mode changed. The document type is read only when
        // the item itself is dirty.
        if ((dirtyFlags & 0xa1L) != 0L) {
            long itemDirty = dirtyFlags & 0x81L;
            itemDocumentType = itemDirty != 0L && item != null ? item.getDocumentType() : null;
            Uri itemUri;
            if (item != null) {
                itemUri = item.getUri();
            } else {
                itemUri = null;
            }
            if (itemDirty != 0L) {
                if (itemUri == null) {
                    uriNull = true;
                } else {
                    uriNull = false;
                }
                if (itemDirty != 0L) {
                    if (uriNull) {
                        // Bit 0x2000 records a null URI and 0x1000 a present one. 0x1000 later
                        // gates reading isPdf for the PDF icon, and 0x800 gates it for the
                        // preview.
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            } else {
                uriNull = false;
            }
            if (itemUri != null) {
                hasUri = true;
            } else {
                hasUri = false;
            }
            if ((dirtyFlags & 0x81L) != 0L) {
                if (hasUri) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0xa1L) != 0L) {
                dirtyFlags |= hasUri ? 0x8000L : 0x4000L;
            }
        } else {
            itemDocumentType = null;
            uriNull = false;
            hasUri = false;
        }
        // The label is a fixed resource, written only on a full refresh; the 0 fallback is never
        // applied because the write is gated by the same bit.
        int buttonText = (dirtyFlags & 0x80L) != 0L ? R.string.upload_passport_button_text : 0;
        OnClickListenerImpl holderOnClickListener;
        // A null holder yields a null listener, which clears click handling on both views when
        // they are rebound.
        if ((dirtyFlags & 0x88L) != 0L && holder != null) {
            OnClickListenerImpl listener = mHolderOnClickAndroidViewViewOnClickListener;
            if (listener == null) {
                listener = new OnClickListenerImpl();
                mHolderOnClickAndroidViewViewOnClickListener = listener;
            }
            holderOnClickListener = listener.setValue(holder);
        } else {
            holderOnClickListener = null;
        }
        boolean pdfModeSafeUnboxPdfMode;
        if ((dirtyFlags & 0xa0L) != 0L) {
            pdfModeSafeUnboxPdfMode = ViewDataBinding.safeUnbox(pdfMode);
        } else {
            pdfModeSafeUnboxPdfMode = false;
        }
        boolean itemPdf;
        boolean previewVisible;
        if ((dirtyFlags & 0x8800L) != 0L) {
            // A null item or a null isPdf result unboxes to false, so it is treated as not a PDF.
            itemPdf = ViewDataBinding.safeUnbox((java.lang.Boolean) (item != null ? item.isPdf() : null));
            previewVisible = (0x800L & dirtyFlags) != 0L ? !itemPdf : false;
        } else {
            previewVisible = false;
            itemPdf = false;
        }
        boolean pdfIconVisible = (dirtyFlags & 0x1000L) != 0L
                ? ViewDataBinding.safeUnbox(item != null ? item.isPdf() : pdfFallback) : false;
        // Worked cases with the item dirty. With no URI, the preview is hidden and the PDF icon is
        // shown. With a URI and isPdf true, the preview is hidden and the PDF icon is shown. With
        // a URI and isPdf false, the preview is shown and the PDF icon is hidden.
        if ((dirtyFlags & 0x81L) != 0L) {
            if (!hasUri) {
                previewVisible = false;
            }
            if (uriNull) {
                pdfIconVisible = true;
            }
        } else {
            pdfIconVisible = false;
            previewVisible = false;
        }
        long pdfWithUriDirty = dirtyFlags & 0xa1L;
        if (pdfWithUriDirty != 0L) {
            // Without a URI the item counts as not a PDF for the title rule. Bit 0x200 then marks
            // a PDF and 0x100 a non-PDF.
            if (!hasUri) {
                itemPdf = false;
            }
            if (pdfWithUriDirty != 0L) {
                if (itemPdf) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        } else {
            itemPdf = false;
        }
        boolean titleVisibleForPdfMode;
        // Only a non-PDF item consults PDF mode; a null mode unboxes to false.
        if ((dirtyFlags & 0x100L) != 0L && (pdfModeSafeUnboxPdfMode = ViewDataBinding.safeUnbox(pdfMode))) {
            titleVisibleForPdfMode = true;
        } else {
            titleVisibleForPdfMode = false;
        }
        long titleDirty = dirtyFlags & 0xa1L;
        // Title rule traced: a URI with isPdf true keeps the default true. Otherwise the title
        // shows only when PDF mode is true, so an item with no URI and PDF mode false hides it.
        if (titleDirty != 0L) {
            if (!itemPdf) {
                titleVisible = titleVisibleForPdfMode;
            }
        } else {
            titleVisible = false;
        }

        // The delete icon shows only with a URI and the upload button only without one. The
        // button's tag is set to the item's document type, or to null for a null item.
        if ((dirtyFlags & 0x81L) != 0L) {
            BindingAdapterKt.setVisibleOrGone(this.previewImage, previewVisible);
            BindingAdapterKt.setVisibleOrGone(this.deleteImage, hasUri);
            BindingAdapterKt.setVisibleOrGone(this.uploadButton, uriNull);
            this.uploadButton.setTag(itemDocumentType);
            BindingAdapterKt.setVisibleOrGone(this.pdfIcon, pdfIconVisible);
        }
        if ((dirtyFlags & 0x88L) != 0L) {
            this.deleteImage.setOnClickListener(holderOnClickListener);
            this.uploadButton.setOnClickListener(holderOnClickListener);
        }
        if ((dirtyFlags & 0x80L) != 0L) {
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.uploadButton, buttonText, null, null, null, null);
        }
        if (titleDirty != 0L) {
            BindingAdapterKt.setVisibleOrGone(this.titleText, titleVisible);
        }
        if ((dirtyFlags & 0xa0L) != 0L) {
            // The container is enabled exactly when PDF mode is true; a null mode disables it.
            this.container.setEnabled(pdfModeSafeUnboxPdfMode);
        }
    }
    /**
     * Adapts the holder's onClick to a View.OnClickListener. setValue returns null for a null
     * holder, so the view gets no listener instead of one that would call into null.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private UploadPassportViewHolder value;
        public OnClickListenerImpl setValue(UploadPassportViewHolder value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
