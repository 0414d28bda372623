/*
 * Binds one entry of the other-documents list. A Content item and a view model drive a comment
 * field, an action button, status text and three included layouts: a progress bar, the type
 * selectors and an attached-file view. Setting the content, setting the view model, or a change in
 * the content's observable note each sets its own bit in mDirtyFlags. executeBindings then updates
 * only the views whose mask matches, passes values into the included bindings and runs those last.
 * Text typed into the comment field flows back into the note through an inverse listener, which in
 * turn marks the note bit and refreshes the field.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import kotlin.Pair;

import ua.gartevan.cosmos.ui.documents.DocumentStatusDescription;
import ua.gartevan.cosmos.ui.documents.other.DocumentState;
import ua.gartevan.cosmos.ui.documents.other.OtherDocumentItem;
import ua.gartevan.cosmos.ui.documents.other.UploadOtherDocumentViewModel;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class UploadOtherDocumentSelectorsItemBindingImpl extends UploadOtherDocumentSelectorsItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 3, the FrameLayout, hosts three included layouts that take binding slots 6, 7 and
        // 8; the divider, found by id alone, takes slot 9, making ten slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(3, new String[] {"content_upload_document_horizontal_progress_bar", "content_upload_documents_selectors", "content_upload_documents_attached"},
            new int[] {6, 7, 8},
            new int[] {com.ralmetro.android.R.layout.q1, com.ralmetro.android.R.layout.s1, com.ralmetro.android.R.layout.r1});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralmetro.android.R.id.kM, 9);
    }
    // writes the edited comment back into content's note
    private InverseBindingListener commentInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // If the content or its note is null, the edit is dropped. Setting the note notifies
            // observers, which reaches onChangeContentNote and rebinds the field;
            // TextViewBindingAdapter.setText leaves text that already matches, so this round trip
            // does not loop.
            String callbackArg = TextViewBindingAdapter.getTextString(UploadOtherDocumentSelectorsItemBindingImpl.this.commentInput);
            OtherDocumentItem.Content content = UploadOtherDocumentSelectorsItemBindingImpl.this.mContent;
            if (content != null) {
                ObservableField contentNote = content.getNote();
                if (contentNote != null) {
                    contentNote.set(callbackArg);
                }
            }
        }
    };
    /**
     * Bits: 0x1 content note changed, 0x2 content, 0x4 view model, 0x8 full refresh. The masks
     * 0xb, 0xa and 0xc in executeBindings combine these bits with 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final ContentUploadDocumentHorizontalProgressBarBinding mboundView1;
    @NonNull
    private final ContentUploadDocumentsSelectorsBinding mboundView2;
    @NonNull
    private final ContentUploadDocumentsAttachedBinding mboundView3;

    public UploadOtherDocumentSelectorsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private UploadOtherDocumentSelectorsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0 holds the current content's note.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[9]
            , (android.widget.EditText) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ContentUploadDocumentHorizontalProgressBarBinding) bindings[6];
        setContainedBinding(this.mboundView1);

        this.mboundView2 = (ContentUploadDocumentsSelectorsBinding) bindings[7];
        setContainedBinding(this.mboundView2);

        this.mboundView3 = (ContentUploadDocumentsAttachedBinding) bindings[8];
        setContainedBinding(this.mboundView3);

        this.commentInput.setTag(null);
        this.actionButton.setTag(null);
        this.attachContainer.setTag(null);
        this.statusText.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh also invalidates each included binding, so they rewrite all of
                // their views too.
                mDirtyFlags = 0x8L;
        }
        this.mboundView1.invalidateAll();
        this.mboundView2.invalidateAll();
        this.mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts as pending for this one.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included bindings use the same lifecycle owner as this one.
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type fails the cast with
        // ClassCastException.
        if (BR.M0 == variableId) {
            setContent((OtherDocumentItem.Content) variable);
        }
        else if (BR.K2 == variableId) {
            setViewModel((UploadOtherDocumentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable OtherDocumentItem.Content Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.M0);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable UploadOtherDocumentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.K2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentNote((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentNote(androidx.databinding.ObservableField ContentNote, int fieldId) {
        // Only field id BR.a sets the note bit and returns true; any other id returns false
        // without marking anything.
        switch (fieldId) {
            case BR.a: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step keeps changes made during this
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OtherDocumentItem.Content content = mContent;
        UploadOtherDocumentViewModel viewModel = mViewModel;
        boolean contentEditable = false;
        boolean contentUploading = false;
        boolean contentHasKnownType = false;
        int contentUploadProgress = 0;
        boolean stateSelected = false;
        boolean stateIdle = false;
        int statusTextColor = 0;
        int statusGravity = 0;
        String contentNoteGet = null;
        Integer typeTitle = null;
        boolean contentActionEnabled = false;
        DocumentTypeEnum typeFirst = null;
        String statusDescriptionText = null;

        if ((dirtyFlags & 0xbL) != 0) {
            // When only the note changed (bit 0x1), this skips re-reading the content's
            // properties, while the note is still re-read under the outer 0xb mask.
            if ((dirtyFlags & 0xaL) != 0) {
                Pair contentType = null;
                DocumentState contentState = null;
                DocumentStatusDescription contentStatus = null;
                if (content != null) {
                    contentEditable = content.isEditable();
                    contentUploading = content.isUploadedOrCompleted();
                    contentHasKnownType = content.getHasKnownType();
                    // With null content every flag stays false, progress is 0 and the state is
                    // null, so neither IDLE nor SELECTED matches and both the selectors and the
                    // attached view are hidden.
                    contentUploadProgress = content.getProgress();
                    contentType = content.getType();
                    contentActionEnabled = content.isDeletable();
                    contentState = content.getState();
                    contentStatus = content.getStatus();
                }
                if (contentType != null) {
                    // The pair holds the document type first and the title resource id second; a
                    // null pair leaves both null.
                    typeFirst = (DocumentTypeEnum) contentType.getFirst();
                    typeTitle = (Integer) contentType.getSecond();
                }
                stateSelected = contentState == DocumentState.SELECTED;
                stateIdle = contentState == DocumentState.IDLE;
                if (contentStatus != null) {
                    statusTextColor = contentStatus.getTextColor();
                    statusDescriptionText = contentStatus.getText();
                    // With a null status, statusText gets gravity 0, null text and colour 0, which
                    // is fully transparent.
                    statusGravity = contentStatus.getGravity();
                }
            }
            ObservableField contentNote = null;
            if (content != null) {
                contentNote = content.getNote();
            }
            // updateRegistration moves observation slot 0 to the current content's note and drops
            // the previous one, so edits to an old content's note no longer rebind this row; a
            // null note just stops the observation.
            updateRegistration(0, contentNote);
            if (contentNote != null) {
                contentNoteGet = (String) contentNote.get();
            }
        }
        int hintTextRes = 0;
        int commentHintRes = 0;
        // Fixed hint resources, written only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {
            hintTextRes = R.string.Of0;
            commentHintRes = R.string.Lf0;
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // The progress bar shows while uploading and, full, once completed; the selectors only
            // in IDLE, and the attached view only in SELECTED.
            BindingAdapterKt.setVisibleOrGone(this.mboundView1.getRoot(), contentUploading);
            this.mboundView1.setProgress(contentUploadProgress);
            this.mboundView2.setType(typeFirst);
            this.mboundView2.setEnabled(contentHasKnownType);
            BindingAdapterKt.setVisibleOrGone(this.mboundView2.getRoot(), stateIdle);
            BindingAdapterKt.setVisibleOrGone(this.mboundView3.getRoot(), stateSelected);
            this.mboundView3.setContent(content);
            this.commentInput.setEnabled(contentEditable);
            this.actionButton.setEnabled(contentActionEnabled);
            BindingAdapterKt.setLocalizedText(this.actionButton, typeTitle, null);
            this.statusText.setGravity(statusGravity);
            TextViewBindingAdapter.setText(this.statusText, statusDescriptionText);
            this.statusText.setTextColor(statusTextColor);
        }
        // The view model reaches the included selectors and attached-file bindings when it changes
        // or on a full refresh.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView2.setViewModel(viewModel);
            this.mboundView3.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.commentInput, contentNoteGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapterKt.setHintRes(this.commentInput, commentHintRes);
            // The inverse listener is attached only on a full refresh, not on every content
            // change.
            TextViewBindingAdapter.setTextWatcher(this.commentInput, null, null, null, commentInputandroidTextAttrChanged);
            BindingAdapterKt.setLocalizedText(this.hintText, hintTextRes, null);
        }
        // The included bindings run last, after this pass has handed them every value, so they
        // bind current data.
        executeBindingsOn(this.mboundView1);
        executeBindingsOn(this.mboundView2);
        executeBindingsOn(this.mboundView3);
    }
}
