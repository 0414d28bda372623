/*
 * Binds a credit card verification screen to a CreditCardVerificationViewModel. It shows fixed
 * string resources, two document status lines and a loading toggle, plus one included progress bar
 * and one included selector row per card side. Four observables from the view model (upload
 * progress, loading flag, front status, back status) are registered in listener slots 0 to 3.
 * Their changes, setViewModel and invalidateAll each set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, recomputes only the values whose bits are
 * set, writes them to the views and then flushes the four included bindings. Methods that touch
 * mDirtyFlags do so under the instance lock.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.ui.documents.DocumentStatusDescription;
import ua.gartevan.cosmos.ui.documents.card.CreditCardVerificationViewModel;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

/**
 * Fills the view fields and the viewModel field of FragmentCreditCardVerificationBinding through
 * its super constructor and adds private references to the remaining views and the four included
 * bindings.
 */
public class FragmentCreditCardVerificationBindingImpl extends FragmentCreditCardVerificationBinding {

    /**
     * Describes the included layouts so mapBindings can put each included binding into its own
     * slot of the 27.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        // Slots 21 and 22 are inflated inside the view in slot 7.
        sIncludes.setIncludes(
            7, new String[] {"content_upload_document_horizontal_progress_bar", "content_upload_documents_selectors"},
            new int[] {21, 22}, new int[] {R.layout.content_upload_document_horizontal_progress_bar, R.layout.content_upload_documents_selectors});
        // Slots 23 and 24 are inflated inside the view in slot 10.
        sIncludes.setIncludes(
            10, new String[] {"content_upload_document_horizontal_progress_bar", "content_upload_documents_selectors"},
            new int[] {23, 24}, new int[] {R.layout.content_upload_document_horizontal_progress_bar, R.layout.content_upload_documents_selectors});
        // The two dividers are located by view id rather than by binding tag, which puts them in
        // slots 25 and 26, the last two of the 27.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.credit_card_divider_top, 25);
        sViewsWithIds.put(R.id.credit_card_divider_bottom, 26);
    }
    // views
    @NonNull
    private final FrameLayout frameContainer;
    @NonNull
    private final ScrollView scrollContainer;
    @NonNull
    private final com.ralmetro.android.databinding.ContentUploadDocumentHorizontalProgressBarBinding frontProgressBinding;
    @NonNull
    private final com.ralmetro.android.databinding.ContentUploadDocumentsSelectorsBinding frontSelectorsBinding;
    @NonNull
    private final TextView infoText1;
    @NonNull
    private final TextView infoText2;
    @NonNull
    private final TextView infoText3;
    @NonNull
    private final TextView infoText4;
    @NonNull
    private final TextView infoText5;
    @NonNull
    private final TextView infoText6;
    @NonNull
    private final TextView infoText7;
    @NonNull
    private final ProgressBar progressBar;
    @NonNull
    private final com.ralmetro.android.databinding.ContentUploadDocumentHorizontalProgressBarBinding backProgressBinding;
    @NonNull
    private final com.ralmetro.android.databinding.ContentUploadDocumentsSelectorsBinding backSelectorsBinding;
    // dirty flags
    private long mDirtyFlags = -1L;
    // constructor
    public FragmentCreditCardVerificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns 27 slots: 0 to 20 are tagged views, 21
        // to 24 are the included bindings and 25 and 26 are the id-matched dividers.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private FragmentCreditCardVerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 4 as the count of observable listener slots, which matches the four cases of
        // onFieldChange; the slot casts after it feed the superclass's public view fields.
        super(bindingComponent, root, 4,
            (TextView) bindings[9], (FrameLayout) bindings[10], (TextView) bindings[11], (TextView) bindings[6],
            (FrameLayout) bindings[7], (TextView) bindings[8], (TextView) bindings[2], (TextView) bindings[12],
            (AppCompatSpinner) bindings[5], (View) bindings[26], (TextView) bindings[3], (View) bindings[25],
            (TextView) bindings[4]
        );
        // Clears the tags that mapBindings used to locate each bound view, so they are not left on
        // the views.
        this.backSideLabel.setTag(null);
        this.backSideContainer.setTag(null);
        this.backSideStatus.setTag(null);
        this.frontSideLabel.setTag(null);
        this.frontSideContainer.setTag(null);
        this.frontSideStatus.setTag(null);
        this.titleText.setTag(null);
        this.noteText.setTag(null);
        this.documentSpinner.setTag(null);
        this.descriptionText.setTag(null);
        this.spinnerLabel.setTag(null);
        // Slot 0 is the root FrameLayout and slot 1 is the ScrollView that is shown or hidden
        // against the loading flag.
        this.frameContainer = (FrameLayout) bindings[0];
        this.frameContainer.setTag(null);
        this.scrollContainer = (ScrollView) bindings[1];
        this.scrollContainer.setTag(null);
        this.frontProgressBinding = (com.ralmetro.android.databinding.ContentUploadDocumentHorizontalProgressBarBinding) bindings[23];
        // setContainedBinding links each included binding to this one as its parent.
        setContainedBinding(this.frontProgressBinding);
        this.frontSelectorsBinding = (com.ralmetro.android.databinding.ContentUploadDocumentsSelectorsBinding) bindings[24];
        setContainedBinding(this.frontSelectorsBinding);
        this.infoText1 = (TextView) bindings[13];
        this.infoText1.setTag(null);
        this.infoText2 = (TextView) bindings[14];
        this.infoText2.setTag(null);
        this.infoText3 = (TextView) bindings[15];
        this.infoText3.setTag(null);
        this.infoText4 = (TextView) bindings[16];
        this.infoText4.setTag(null);
        this.infoText5 = (TextView) bindings[17];
        this.infoText5.setTag(null);
        this.infoText6 = (TextView) bindings[18];
        this.infoText6.setTag(null);
        this.infoText7 = (TextView) bindings[19];
        this.infoText7.setTag(null);
        this.progressBar = (ProgressBar) bindings[20];
        this.progressBar.setTag(null);
        this.backProgressBinding = (com.ralmetro.android.databinding.ContentUploadDocumentHorizontalProgressBarBinding) bindings[21];
        setContainedBinding(this.backProgressBinding);
        this.backSelectorsBinding = (com.ralmetro.android.databinding.ContentUploadDocumentsSelectorsBinding) bindings[22];
        setContainedBinding(this.backSelectorsBinding);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Must run after the four included bindings are assigned, because it calls invalidateAll
        // on each of them. It replaces the -1 start value with the 0x20 bit so the first pass
        // writes everything.
        invalidateAll();
    }
    // methods
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is upload
        // progress, 1 loading, 2 front status and 3 back status. Returning true makes the base
        // class schedule a rebind; any other slot returns false.
        switch (localFieldId) {
            case 0: {
                return onProgressChanged((ObservableInt) variable, fieldId);
            }
            case 1: {
                return onLoadingChanged((ObservableBoolean) variable, fieldId);
            }
            case 2: {
                return onDocumentFrontStatusChanged((ObservableField<DocumentStatusDescription>) variable, fieldId);
            }
            case 3: {
                return onDocumentBackStatusChanged((ObservableField<DocumentStatusDescription>) variable, fieldId);
            }
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all, which is what setting the observable's value
     * sends) sets bit 0x1. Any other field id is ignored and causes no rebind.
     */
    private boolean onProgressChanged(ObservableInt observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onProgressChanged, using bit 0x2.
     */
    private boolean onLoadingChanged(ObservableBoolean observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, using bit 0x4.
     */
    private boolean onDocumentFrontStatusChanged(ObservableField<DocumentStatusDescription> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, using bit 0x8.
     */
    private boolean onDocumentBackStatusChanged(ObservableField<DocumentStatusDescription> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reports pending work if any own bit is set or any included binding still has work. Own flags
     * are checked first under the lock; the included bindings are checked outside it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (backProgressBinding.hasPendingBindings()) {
            return true;
        }
        if (backSelectorsBinding.hasPendingBindings()) {
            return true;
        }
        if (frontProgressBinding.hasPendingBindings()) {
            return true;
        }
        if (frontSelectorsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Overwrites the flags with 0x20 alone rather than all bits. Every base mask tested in
     * executeBindings (0x3f, 0x31, 0x32, 0x34, 0x38, 0x30, 0x20) contains 0x20, so this one bit
     * forces every value to be recomputed and written.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        backProgressBinding.invalidateAll();
        backSelectorsBinding.invalidateAll();
        frontProgressBinding.invalidateAll();
        frontSelectorsBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Forwards the owner to all four included bindings so they observe with the same owner as this
     * binding.
     */
    @Override
    public void setLifecycleOwner(@NonNull LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        backProgressBinding.setLifecycleOwner(lifecycleOwner);
        backSelectorsBinding.setLifecycleOwner(lifecycleOwner);
        frontProgressBinding.setLifecycleOwner(lifecycleOwner);
        frontSelectorsBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false and leaves the state untouched. A
     * value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((CreditCardVerificationViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 is in every mask except the fixed-text one, so a new view model, or null, re-reads
     * and re-registers all four observables and is passed on to both selector bindings.
     */
    @Override
    public void setViewModel(@Nullable CreditCardVerificationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the bits and clears them under the lock. A change that arrives
        // during this pass sets fresh bits and gets its own rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses a single view model even if setViewModel
        // runs at the same time.
        final CreditCardVerificationViewModel viewModel = this.viewModel;

        int infoText4Res = 0;
        int infoText6Res = 0;
        int noteRes = 0;
        int infoText7Res = 0;
        int frontSideLabelRes = 0;
        int spinnerLabelRes = 0;
        int infoText1Res = 0;
        int infoText2Res = 0;
        int backSideLabelRes = 0;
        int titleRes = 0;
        int infoText3Res = 0;
        int descriptionRes = 0;
        int infoText5Res = 0;
        // Resource ids are chosen only on a full invalidation; otherwise they stay 0 and are never
        // used, because the matching writes below share the same 0x20 test.
        if ((dirtyFlags & 0x20L) != 0) {
            infoText4Res = R.string.credit_card_verification_info_4;
            infoText6Res = R.string.credit_card_verification_info_6;
            noteRes = R.string.credit_card_verification_note;
            infoText7Res = R.string.credit_card_verification_info_7;
            frontSideLabelRes = R.string.credit_card_front_side_label;
            spinnerLabelRes = R.string.credit_card_select_label;
            infoText1Res = R.string.credit_card_verification_info_1;
            infoText2Res = R.string.credit_card_verification_info_2;
            backSideLabelRes = R.string.credit_card_back_side_label;
            titleRes = R.string.credit_card_verification_title;
            infoText3Res = R.string.credit_card_verification_info_3;
            descriptionRes = R.string.credit_card_verification_description;
            infoText5Res = R.string.credit_card_verification_info_5;
        }

        int backStatusAlignment = 0;
        int backStatusColor = 0;
        String backStatusDescription = null;
        int frontStatusAlignment = 0;
        int frontStatusColor = 0;
        String frontStatusDescription = null;
        boolean uploadIdle = false;
        boolean uploadRunning = false;
        int uploadProgress = 0;
        boolean loading = false;
        boolean notLoading = false;

        // 0x3f covers the six base bits: the four observables, the view model and full
        // invalidation.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Progress is re-read on its own change, on a new view model or on full invalidation
            // (0x31 = 0x20 | 0x10 | 0x1).
            if ((dirtyFlags & 0x31L) != 0) {
                // read viewModel != null ? viewModel.uploadProgress : null
                final ObservableInt viewModelUploadProgress = viewModel != null ? viewModel.getUploadProgress() : null;
                // Ties listener slot 0 to the current observable so its later changes reach case 0
                // of onFieldChange.
                updateRegistration(0, viewModelUploadProgress);
                // read viewModel.uploadProgress.get()
                uploadProgress = viewModelUploadProgress != null ? viewModelUploadProgress.get() : 0;
                // A missing view model or observable reads as progress 0, which counts as running.
                // Only -1 means idle, and a value below -1 is neither idle nor running.
                uploadRunning = uploadProgress > -1;
                uploadIdle = uploadProgress == -1;
                // mark the derived visibility values that depend on the upload state
                if ((dirtyFlags & 0x31L) != 0) {
                    if (uploadRunning) {
                        // These derived bits decide whether the document type is read below.
                        // Running sets 0x2000 and 0x800, which trigger both side comparisons; not
                        // running sets 0x1000 and 0x400, which no later mask tests.
                        dirtyFlags |= 0x2800L;
                    }
                    else {
                        dirtyFlags |= 0x1400L;
                    }
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if (uploadIdle) {
                        // Idle sets 0x200 and 0x80, which no later mask tests, so the document
                        // type is skipped. Not idle sets 0x100 and 0x40, which trigger both
                        // comparisons. Example: progress -1 skips the read and leaves both side
                        // flags false, while progress -2 reads the type through 0x140.
                        dirtyFlags |= 0x280L;
                    }
                    else {
                        dirtyFlags |= 0x140L;
                    }
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // read viewModel != null ? viewModel.isLoading : null
                final ObservableBoolean viewModelLoading = viewModel != null ? viewModel.getLoading() : null;
                // Slot 1; a null view model or observable reads as not loading.
                updateRegistration(1, viewModelLoading);
                // read viewModel.isLoading.get()
                loading = viewModelLoading != null ? viewModelLoading.get() : false;
                // read !viewModel.isLoading.get()
                notLoading = !loading;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // read viewModel != null ? viewModel.progressFront : null
                final ObservableField<DocumentStatusDescription> viewModelProgressFront = viewModel != null ? viewModel.getFrontStatus() : null;
                // Slot 2. When the observable or its value is null, alignment and color stay 0 and
                // the text stays null, and those defaults are still written to the status view
                // below.
                updateRegistration(2, viewModelProgressFront);
                // read viewModel.progressFront != null ? viewModel.progressFront.get() : null
                final DocumentStatusDescription viewModelProgressFrontGet = viewModelProgressFront != null ? viewModelProgressFront.get() : null;
                if (viewModelProgressFrontGet != null) {
                    // read viewModel.progressFront.get().alignment
                    frontStatusAlignment = viewModelProgressFrontGet.getGravity();
                    // read viewModel.progressFront.get().color
                    frontStatusColor = viewModelProgressFrontGet.getTextColor();
                    // read viewModel.progressFront.get().description
                    frontStatusDescription = viewModelProgressFrontGet.getText();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                // read viewModel != null ? viewModel.progressBack : null
                final ObservableField<DocumentStatusDescription> viewModelProgressBack = viewModel != null ? viewModel.getBackStatus() : null;
                // Slot 3, with the same null defaults as the front status.
                updateRegistration(3, viewModelProgressBack);
                // read viewModel.progressBack != null ? viewModel.progressBack.get() : null
                final DocumentStatusDescription viewModelProgressBackGet = viewModelProgressBack != null ? viewModelProgressBack.get() : null;
                if (viewModelProgressBackGet != null) {
                    // read viewModel.progressBack.get().description
                    backStatusDescription = viewModelProgressBackGet.getText();
                    // read viewModel.progressBack.get().alignment
                    backStatusAlignment = viewModelProgressBackGet.getGravity();
                    // read viewModel.progressBack.get().color
                    backStatusColor = viewModelProgressBackGet.getTextColor();
                }
            }
        }

        boolean activeIsFront = false;
        boolean activeIsBack = false;
        // The document type is a plain read and is not observed, so a change to it alone triggers
        // nothing. It is refreshed only when the progress block above has set one of its derived
        // bits.
        if ((dirtyFlags & 0x2940L) != 0) {
            // read viewModel != null ? viewModel.activeDocument : null
            final DocumentTypeEnum viewModelActiveDocument = viewModel != null ? viewModel.getDocumentType() : null;
            // A null view model or a null type leaves both comparisons false.
            if ((dirtyFlags & 0x2100L) != 0) {
                // read viewModel.activeDocument == DocumentTypeEnum.CREDIT_CARD_FRONT
                activeIsFront = viewModelActiveDocument == DocumentTypeEnum.CREDIT_CARD_FRONT;
            }
            if ((dirtyFlags & 0x840L) != 0) {
                // read viewModel.activeDocument == DocumentTypeEnum.CREDIT_CARD_BACK
                activeIsBack = viewModelActiveDocument == DocumentTypeEnum.CREDIT_CARD_BACK;
            }
        }

        boolean frontProgressVisible = false;
        boolean frontSelectorsVisible = false;
        boolean backProgressVisible = false;
        boolean backSelectorsVisible = false;
        // Example: progress 40 with type CREDIT_CARD_BACK is running with activeIsBack true, so
        // backSelectorsVisible and frontProgressVisible are true and the other two are false.
        // Progress -1 shows both selector rows and hides both progress bars whatever the type.
        if ((dirtyFlags & 0x31L) != 0) {
            backSelectorsVisible = uploadIdle ? true : activeIsBack;
            frontSelectorsVisible = uploadIdle ? true : activeIsFront;
            frontProgressVisible = uploadRunning ? activeIsBack : false;
            backProgressVisible = uploadRunning ? activeIsFront : false;
        }

        // Fixed texts and selector types are written only on full invalidation, so a later
        // setViewModel does not rewrite them.
        if ((dirtyFlags & 0x20L) != 0) {
            BindingAdapterKt.setTextResource(this.backSideLabel, backSideLabelRes, null);
            BindingAdapterKt.setTextResource(this.frontSideLabel, frontSideLabelRes, null);
            BindingAdapterKt.setTextResource(this.titleText, titleRes, null);
            BindingAdapterKt.setTextResource(this.noteText, noteRes, null);
            BindingAdapterKt.setTextResource(this.descriptionText, descriptionRes, null);
            BindingAdapterKt.setTextResource(this.spinnerLabel, spinnerLabelRes, null);
            // The selector binding included in slot 10 is typed CREDIT_CARD_BACK, and the one in
            // slot 7 is typed CREDIT_CARD_FRONT at the end of this block.
            this.frontSelectorsBinding.setType(DocumentTypeEnum.CREDIT_CARD_BACK);
            BindingAdapterKt.setTextResource(this.infoText1, infoText1Res, null);
            BindingAdapterKt.setTextResource(this.infoText2, infoText2Res, null);
            BindingAdapterKt.setTextResource(this.infoText3, infoText3Res, null);
            BindingAdapterKt.setTextResource(this.infoText4, infoText4Res, null);
            BindingAdapterKt.setTextResource(this.infoText5, infoText5Res, null);
            BindingAdapterKt.setTextResource(this.infoText6, infoText6Res, null);
            BindingAdapterKt.setTextResource(this.infoText7, infoText7Res, null);
            this.backSelectorsBinding.setType(DocumentTypeEnum.CREDIT_CARD_FRONT);
        }
        // Gravity, text and color of a status line are always written together when that side's
        // status, the view model or a full invalidation changed.
        if ((dirtyFlags & 0x38L) != 0) {
            this.backSideStatus.setGravity(backStatusAlignment);
            TextViewBindingAdapter.setText(this.backSideStatus, backStatusDescription);
            this.backSideStatus.setTextColor(backStatusColor);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.frontSideStatus.setGravity(frontStatusAlignment);
            TextViewBindingAdapter.setText(this.frontSideStatus, frontStatusDescription);
            this.frontSideStatus.setTextColor(frontStatusColor);
        }
        // The spinner and both selector rows are enabled only while idle (progress -1). Both
        // progress bindings receive the same raw value, including -1 when idle.
        if ((dirtyFlags & 0x31L) != 0) {
            BindingAdapterKt.setViewEnabled(this.documentSpinner, uploadIdle);
            BindingAdapterKt.setVisibleOrGone(this.frontProgressBinding.getRoot(), frontProgressVisible);
            this.frontProgressBinding.setProgress(uploadProgress);
            this.frontSelectorsBinding.setEnabled(uploadIdle);
            BindingAdapterKt.setVisibleOrInvisible(this.frontSelectorsBinding.getRoot(), frontSelectorsVisible);
            BindingAdapterKt.setVisibleOrGone(this.backProgressBinding.getRoot(), backProgressVisible);
            this.backProgressBinding.setProgress(uploadProgress);
            this.backSelectorsBinding.setEnabled(uploadIdle);
            BindingAdapterKt.setVisibleOrInvisible(this.backSelectorsBinding.getRoot(), backSelectorsVisible);
        }
        // The scroll content and the progress bar are always shown as exact opposites of the
        // loading flag.
        if ((dirtyFlags & 0x32L) != 0) {
            BindingAdapterKt.setVisibleOrGone(this.scrollContainer, notLoading);
            BindingAdapterKt.setVisibleOrGone(this.progressBar, loading);
        }
        // Hands the view model to both selector bindings on a new view model or a full
        // invalidation; they apply it during their own pass.
        if ((dirtyFlags & 0x30L) != 0) {
            this.frontSelectorsBinding.setViewModel(viewModel);
            this.backSelectorsBinding.setViewModel(viewModel);
        }
        // Flushes the included bindings after their inputs were set above, so their updates land
        // in this same pass.
        ViewDataBinding.executeBindingsOn(this.backProgressBinding);
        ViewDataBinding.executeBindingsOn(this.backSelectorsBinding);
        ViewDataBinding.executeBindingsOn(this.frontProgressBinding);
        ViewDataBinding.executeBindingsOn(this.frontSelectorsBinding);
    }
}
