/*
 * Binds one upload slot: setters store a photo item, removable, uploading and position values plus
 * a view holder, each setting a bit in mDirtyFlags and requesting a rebind, and executeBindings
 * later reads those bits to update only the affected views. The photo item's URI decides the
 * layout: with no URI the action button and status icon show; with a URI the photo shows, and the
 * item's PDF flag picks between the delete icon and the subtitle. Clicks on the photo and the
 * action button go to the view holder through one reused listener. The dirty bits are only read or
 * written under the instance lock.
 */
package com.ralmetro.android.databinding;

import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.documents.uploadview.UploadPhotoViewHolder;
import ua.ralnorex.cosmos.ui.documents.uploadview.uploaditem.UploadPhotoItem;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class UploadContainerBindingImpl extends UploadContainerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // variables
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;
    /**
     * Bits: 0x1 photo item, 0x2 removable, 0x10 view holder, 0x80 uploading, 0x100 position, 0x200
     * full refresh. executeBindings adds 0x400 to 0x8000 to its local copy from the URI check. The
     * all-ones start value is replaced by 0x200 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView8 is shown or hidden by the uploading flag; mboundView9 displays the position
     * value.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public UploadContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's ten views into an array indexed 0 to 9, which the
        // private constructor casts to concrete view types by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private UploadContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; none are registered, which matches the
        // empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            );
        // Clearing each bound view's tag leaves it free; actionButton's tag is later set to the
        // item's document type.
        this.deleteIcon.setTag(null);
        this.photoView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.actionButton.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout.setTag(null);
        this.statusIcon.setTag(null);
        setRootTag(root);
        // Must come after every view field is assigned, because it schedules a bind that touches
        // all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing leaves only the full-refresh bit; since every mask
                // in executeBindings contains 0x200, every view is rewritten on the next pass.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x200 after invalidateAll, means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a value by its BR id to the matching setter. An unknown id returns false, and a
        // value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.M0 == variableId) {
            setPhotoItem((ua.ralnorex.cosmos.ui.documents.uploadview.uploaditem.UploadPhotoItem) variable);
        }
        else if (BR.J0 == variableId) {
            setRemovable((java.lang.Boolean) variable);
        }
        else if (BR.K0 == variableId) {
            setSelectedFlag((java.lang.Boolean) variable);
        }
        else if (BR.k == variableId) {
            setBackground((ua.ralnorex.cosmos.core.background.BackgroundRes) variable);
        }
        else if (BR.A == variableId) {
            setPhotoViewHolder((ua.ralnorex.cosmos.ui.documents.uploadview.UploadPhotoViewHolder) variable);
        }
        else if (BR.y2 == variableId) {
            setIndex((java.lang.Integer) variable);
        }
        else if (BR.l0 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.y0 == variableId) {
            setUploading((java.lang.Boolean) variable);
        }
        else if (BR.T == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPhotoItem(@Nullable ua.ralnorex.cosmos.ui.documents.uploadview.uploaditem.UploadPhotoItem PhotoItem) {
        // The field is written before the bit is set, so a bind pass that sees 0x1 reads the new
        // item; notifyPropertyChanged then tells observers, and requestRebind schedules
        // executeBindings.
        this.mPhotoItem = PhotoItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.M0);
        super.requestRebind();
    }
    @Override
    public void setRemovable(@Nullable java.lang.Boolean Removable) {
        this.mRemovable = Removable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.J0);
        super.requestRebind();
    }
    public void setSelectedFlag(@Nullable java.lang.Boolean SelectedFlag) {
        this.mSelected = SelectedFlag;
    }
    public void setBackground(@Nullable ua.ralnorex.cosmos.core.background.BackgroundRes Background) {
        this.mBackground = Background;
    }
    @Override
    public void setPhotoViewHolder(@Nullable ua.ralnorex.cosmos.ui.documents.uploadview.UploadPhotoViewHolder PhotoViewHolder) {
        this.mPhotoViewHolder = PhotoViewHolder;
        synchronized(this) {
            // A new holder rebinds the click listeners of the photo view and the action button.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.A);
        super.requestRebind();
    }
    public void setIndex(@Nullable java.lang.Integer Index) {
        this.mCount = Index;
    }
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
    }
    @Override
    public void setUploading(@Nullable java.lang.Boolean Uploading) {
        this.mUploading = Uploading;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.y0);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.T);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means setter calls made during
            // this pass set fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UploadPhotoItem itemObj = mPhotoItem;
        Boolean removable = mRemovable;
        UploadPhotoViewHolder holder = mPhotoViewHolder;
        Boolean uploading = mUploading;
        Integer position = mPosition;

        int itemItemTitle = 0;
        DocumentTypeEnum itemDocumentType = null;
        boolean itemUriNull = false;
        boolean itemUriNotNull = false;

        // Runs when the item changed or on a full refresh. A null item behaves like an item with
        // no URI: title id 0, no document type, itemUriNull true.
        if ((dirtyFlags & 0x201L) != 0) {
            Uri itemUri = null;
            if (itemObj != null) {
                itemDocumentType = itemObj.getDocumentType();
                itemItemTitle = itemObj.getItemTitle();
                itemUri = itemObj.getUri();
            }
            itemUriNull = itemUri == null;
            itemUriNotNull = itemUri != null;
            // mark which of the pdf-dependent branches below have to be evaluated
            if ((dirtyFlags & 0x201L) != 0) {
                // The derived bits encode the URI check: 0x1000, 0x800 and 0x8000 mean a URI
                // exists; 0x2000, 0x400 and 0x4000 mean it is null.
                if (itemUriNull) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x201L) != 0) {
                if (itemUriNotNull) {
                    dirtyFlags |= 0x8800L;
                }
                else {
                    dirtyFlags |= 0x4400L;
                }
            }
        }
        boolean titleVisible = false;
        if ((dirtyFlags & 0x202L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset removable hides the title
            // view.
            titleVisible = ViewDataBinding.safeUnbox(removable);
        }
        int retryText = 0;
        if ((dirtyFlags & 0x200L) != 0) {
            // A fixed string for the action button, written only on a full refresh.
            retryText = R.string.k3;
        }
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
        // With a null holder the local listener stays null, so the later setOnClickListener calls
        // remove any earlier listener.
        if ((dirtyFlags & 0x210L) != 0 && holder != null) {
            if (mViewModelOnClickAndroidViewViewOnClickListener == null) {
                mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            viewModelOnClickAndroidViewViewOnClickListener = mViewModelOnClickAndroidViewViewOnClickListener.setValue(holder);
        }
        boolean uploadingFlag = false;
        if ((dirtyFlags & 0x280L) != 0) {
            uploadingFlag = ViewDataBinding.safeUnbox(uploading);
        }
        int positionText = 0;
        if ((dirtyFlags & 0x300L) != 0) {
            // A null position unboxes to 0.
            positionText = ViewDataBinding.safeUnbox(position);
        }
        boolean itemPdf = false;
        boolean previewVisible = false;
        // Only evaluated when a URI exists. previewVisible is the negated PDF flag, so the delete
        // icon shows only for a non-PDF file that has a URI.
        if ((dirtyFlags & 0x8800L) != 0) {
            itemPdf = ViewDataBinding.safeUnbox((java.lang.Boolean) (itemObj != null ? itemObj.isPdf() : null));
            previewVisible = (dirtyFlags & 0x800L) != 0 ? !itemPdf : false;
        }
        // Same PDF check, under the URI-present bit 0x1000; it feeds the status icon.
        boolean itemPdfWithUri = (dirtyFlags & 0x1000L) != 0
                ? ViewDataBinding.safeUnbox((java.lang.Boolean) (itemObj != null ? itemObj.isPdf() : null)) : false;
        boolean statusVisible;
        boolean pdfVisible;
        if ((dirtyFlags & 0x201L) != 0) {
            // Traced: URI null gives status icon visible, subtitle and delete icon gone. URI set
            // with isPdf true gives status icon and subtitle visible, delete icon gone. URI set
            // with isPdf false gives delete icon visible, subtitle gone, status icon invisible.
            if (!itemUriNotNull) {
                previewVisible = false;
            }
            statusVisible = itemUriNull ? true : itemPdfWithUri;
            pdfVisible = itemUriNotNull ? itemPdf : false;
        }
        else {
            pdfVisible = false;
            statusVisible = false;
            previewVisible = false;
        }

        if ((dirtyFlags & 0x201L) != 0) {
            BindingAdapterKt.setVisibleOrGone(this.deleteIcon, previewVisible);
            BindingAdapterKt.setVisibleOrGone(this.photoView, itemUriNotNull);
            BindingAdapterKt.setVisibleOrInvisible(this.actionButton, itemUriNull);
            // The tag carries the item's document type, or null when there is no item.
            this.actionButton.setTag(itemDocumentType);
            BindingAdapterKt.setVisibleOrGone(this.subtitleView, pdfVisible);
            // Uses the item's title resource id, which is 0 when the item is null.
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.titleView, itemItemTitle, null, null, null, null);
            BindingAdapterKt.setVisibleOrInvisible(this.statusIcon, statusVisible);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            this.photoView.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.actionButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            BindingAdapterKt.setVisibleOrGone(this.mboundView8, uploadingFlag);
            // The root is enabled only while the uploading flag is true, the same flag that shows
            // mboundView8.
            this.rootLayout.setEnabled(uploadingFlag);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // TextView.setText(int) looks positionText up as a string resource id rather than
            // printing the number.
            this.mboundView9.setText(positionText);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.actionButton, retryText, null, null, null, null);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            BindingAdapterKt.setVisibleOrGone(this.titleView, titleVisible);
        }
    }
    // Listener Stub Implementations
        public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ua.ralnorex.cosmos.ui.documents.uploadview.UploadPhotoViewHolder value;
        /**
         * Returns null for a null holder, so its result can be passed straight to
         * setOnClickListener. executeBindings only calls it with a non-null holder, so onClick
         * always has a target.
         */
        public OnClickListenerImpl setValue(ua.ralnorex.cosmos.ui.documents.uploadview.UploadPhotoViewHolder value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view);
        }
    }
}
