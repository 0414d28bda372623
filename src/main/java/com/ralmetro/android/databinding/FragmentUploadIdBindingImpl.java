/*
 * Binds an UploadIdViewModel to a screen with a front area and a back area, each holding an
 * included progress-bar section and an included selectors section, plus a full-screen progress bar
 * and static title, description and hint texts. Setters and observable callbacks only OR bits into
 * mDirtyFlags and schedule a rebind. executeBindings then takes and clears those bits, reads only
 * the view model values whose bits are set, writes them to the views and finally runs the four
 * included bindings. The constructor must call invalidateAll so that the first pass sets every
 * static text and registers every observable.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.ui.documents.DocumentStatusDescription;
import ua.gartevan.cosmos.ui.documents.id.UploadIdViewModel;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

/**
 * Dirty bits used below are 0x1 for upload progress, 0x2 for front status, 0x4 for loading, 0x8
 * for back status, 0x10 when the view model is replaced and 0x20 for full invalidation. Bits 0x40
 * through 0x2000 are set only inside executeBindings, where they record which upload-state branch
 * still needs the document type.
 */
public class FragmentUploadIdBindingImpl extends FragmentUploadIdBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are twenty slots, one per located view or included binding. Index 5, the front
        // container, gets two includes placed in slots 16 and 17. Index 8, the back container,
        // gets the same pair of layouts in slots 18 and 19.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(5, new String[] {"content_upload_document_horizontal_progress_bar", "content_upload_documents_selectors"},
                new int[] {16, 17},
                new int[] {R.layout.content_upload_document_horizontal_progress_bar, R.layout.content_upload_documents_selectors});
        sIncludes.setIncludes(8, new String[] {"content_upload_document_horizontal_progress_bar", "content_upload_documents_selectors"},
                new int[] {18, 19},
                new int[] {R.layout.content_upload_document_horizontal_progress_bar, R.layout.content_upload_documents_selectors});
        // Null here, so no extra views are looked up by resource id.
        sViewsWithIds = null;
    }

    // views
    private final android.widget.FrameLayout frameRoot;
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    private final ContentUploadDocumentHorizontalProgressBarBinding firstProgressBarSection;
    private final ContentUploadDocumentsSelectorsBinding firstSelectorsSection;
    private final ContentUploadDocumentHorizontalProgressBarBinding secondProgressBarSection;
    private final ContentUploadDocumentsSelectorsBinding secondSelectorsSection;
    /**
     * Slot 15; it gets the loading value, while constraintRoot gets its negation.
     */
    private final ProgressBar uploadProgressBar;

    /**
     * mapBindings walks the inflated root and fills the 20-slot array, which the private
     * constructor then casts into fields.
     */
    public FragmentUploadIdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentUploadIdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observables this binding can register: progress, front status,
        // loading and back status. It matches ids 0 to 3 in onFieldChange. The slot indices passed
        // here must stay aligned with the layout and with sIncludes.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag on each mapped view once lookup is done.
        this.backTitleView.setTag(null);
        this.backContainer.setTag(null);
        this.backStatusView.setTag(null);
        this.fifthHintView.setTag(null);
        this.frontTitleView.setTag(null);
        this.frontContainer.setTag(null);
        this.frontStatusView.setTag(null);
        this.titleView.setTag(null);
        this.fourthHintView.setTag(null);
        this.thirdHintView.setTag(null);
        this.secondHintView.setTag(null);
        this.firstHintView.setTag(null);
        this.descriptionView.setTag(null);
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.constraintRoot.setTag(null);
        this.firstProgressBarSection = (ContentUploadDocumentHorizontalProgressBarBinding) bindings[16];
        // Links each include to this binding as its container.
        setContainedBinding(this.firstProgressBarSection);
        this.firstSelectorsSection = (ContentUploadDocumentsSelectorsBinding) bindings[17];
        setContainedBinding(this.firstSelectorsSection);
        this.secondProgressBarSection = (ContentUploadDocumentHorizontalProgressBarBinding) bindings[18];
        setContainedBinding(this.secondProgressBarSection);
        this.secondSelectorsSection = (ContentUploadDocumentsSelectorsBinding) bindings[19];
        setContainedBinding(this.secondSelectorsSection);
        this.uploadProgressBar = (android.widget.ProgressBar) bindings[15];
        this.uploadProgressBar.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with just the full-invalidation bit and schedules
        // the first bind.
        invalidateAll();
    }

    // --------------------------------------------------------------
    // API methods
    // --------------------------------------------------------------

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing drops any pending partial bits, because 0x20 already
            // falls inside every mask that executeBindings tests for external changes.
            mDirtyFlags = 0x20L;
        }
        // Included bindings keep their own dirty state, so each one must be invalidated
        // separately.
        this.firstProgressBarSection.invalidateAll();
        this.firstSelectorsSection.invalidateAll();
        this.secondProgressBarSection.invalidateAll();
        this.secondSelectorsSection.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or any of the four includes still has unapplied changes. Its
     * own flags are read under the same lock that writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.firstProgressBarSection.hasPendingBindings()) {
            return true;
        }
        if (this.firstSelectorsSection.hasPendingBindings()) {
            return true;
        }
        if (this.secondProgressBarSection.hasPendingBindings()) {
            return true;
        }
        if (this.secondSelectorsSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted. Any other id leaves state untouched and returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ua.gartevan.cosmos.ui.documents.id.UploadIdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ua.gartevan.cosmos.ui.documents.id.UploadIdViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 makes every model-dependent group re-read its values, which also moves the
            // four observable registrations onto the new model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Hands the owner on to every include so they observe with the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.firstProgressBarSection.setLifecycleOwner(lifecycleOwner);
        this.firstSelectorsSection.setLifecycleOwner(lifecycleOwner);
        this.secondProgressBarSection.setLifecycleOwner(lifecycleOwner);
        this.secondSelectorsSection.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps the registration id given to updateRegistration onto the observable it watches: 0 is
     * upload progress, 1 front status, 2 loading and 3 back status. Unknown ids report no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    return onChangeBackStatus((ObservableField) object, fieldId);
                }
                return onChangeLoading((ObservableBoolean) object, fieldId);
            }
            return onChangeFrontStatus((ObservableField) object, fieldId);
        }
        return onChangeUploadProgress((ObservableInt) object, fieldId);
    }

    /**
     * A BR._all notification marks the back-status group dirty and returns true, while a specific
     * property id is ignored and returns false. The three handlers below follow the same rule,
     * each with its own bit.
     */
    private boolean onChangeBackStatus(ObservableField backStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeFrontStatus(ObservableField frontStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLoading(ObservableBoolean loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeUploadProgress(ObservableInt uploadProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot is taken and cleared under the lock, so a change that arrives mid-pass sets
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // A null model is allowed. Every read below falls back to null, 0 or false, so the status
        // texts become empty and all four section flags come out false.
        UploadIdViewModel model = this.viewModel;
        int backTitleRes;
        int secondHintRes;
        int fifthHintRes;
        int firstHintRes;
        int thirdHintRes;
        int descriptionRes;
        int frontTitleRes;
        int fourthHintRes;
        int titleRes;
        // static texts are bound only after a full invalidation
        if ((dirtyFlags & 0x20L) != 0L) {
            firstHintRes = R.string.upload_id_hint_1;
            thirdHintRes = R.string.upload_id_hint_3;
            descriptionRes = R.string.upload_id_description;
            frontTitleRes = R.string.upload_id_front_title;
            fourthHintRes = R.string.upload_id_hint_4;
            titleRes = R.string.upload_id_title;
            backTitleRes = R.string.upload_id_back_title;
            secondHintRes = R.string.upload_id_hint_2;
            fifthHintRes = R.string.upload_id_hint_5;
        } else {
            firstHintRes = 0;
            thirdHintRes = 0;
            descriptionRes = 0;
            frontTitleRes = 0;
            fourthHintRes = 0;
            titleRes = 0;
            backTitleRes = 0;
            secondHintRes = 0;
            fifthHintRes = 0;
        }
        int backStatusColor;
        String frontStatusText;
        int backStatusGravity;
        int uploadProgress;
        boolean loading;
        String backStatusText;
        int frontStatusGravity;
        boolean notLoading;
        boolean uploadIdle;
        int uploadStarted;
        int frontStatusColor;
        // 0x3f covers the six external bits; if none is set, nothing is read from the model in
        // this pass.
        if ((dirtyFlags & 0x3fL) != 0L) {
            // Upload progress is re-read when its own field changed, the model was replaced or
            // everything was invalidated (0x1, 0x10 or 0x20).
            long progressChanged = dirtyFlags & 0x31L;
            if (progressChanged != 0L) {
                ObservableInt progressField;
                if (model != null) {
                    progressField = model.getUploadProgress();
                } else {
                    progressField = null;
                }
                // Registers id 0 on the current progress field so that its later changes come back
                // through onChangeUploadProgress.
                updateRegistration(0, progressField);
                if (progressField != null) {
                    uploadProgress = progressField.get();
                } else {
                    uploadProgress = 0;
                }
                // A progress of -1 means idle and 0 or more means an upload has started, while
                // anything below -1 leaves both false. A missing field reads as 0, which counts as
                // started.
                if (uploadProgress > -1) {
                    uploadStarted = 1;
                } else {
                    uploadStarted = 0;
                }
                if (uploadProgress == -1) {
                    uploadIdle = true;
                } else {
                    uploadIdle = false;
                }
                if (progressChanged != 0L) {
                    // Records the chosen branch in internal bits: started sets 0x800 and 0x200,
                    // and not started sets 0x400 and 0x100.
                    dirtyFlags |= uploadStarted != 0 ? 2560L : 1280L;
                }
                if ((dirtyFlags & 0x31L) != 0L) {
                    // Idle sets 0x2000 and 0x80, and not idle sets 0x1000 and 0x40. For example,
                    // progress 40 sets 0x800, 0x200, 0x1000 and 0x40, so both document-type checks
                    // run. Progress -1 sets 0x400, 0x100, 0x2000 and 0x80, none of which is in
                    // 0x1a40, so the type is never read, because idle shows both selector sections
                    // anyway.
                    dirtyFlags |= uploadIdle ? 8320L : 4160L;
                }
            } else {
                uploadProgress = 0;
                uploadIdle = false;
                uploadStarted = 0;
            }
            // Front status is re-read on 0x2, 0x10 or 0x20. A null field or a null description
            // yields null text, gravity 0 and color 0.
            if ((dirtyFlags & 0x32L) != 0L) {
                ObservableField statusField;
                if (model != null) {
                    statusField = model.getFrontStatus();
                } else {
                    statusField = null;
                }
                updateRegistration(1, statusField);
                DocumentStatusDescription description;
                if (statusField != null) {
                    description = (DocumentStatusDescription) statusField.get();
                } else {
                    description = null;
                }
                if (description != null) {
                    frontStatusGravity = description.getGravity();
                    frontStatusColor = description.getTextColor();
                    frontStatusText = description.getText();
                } else {
                    frontStatusText = null;
                    frontStatusGravity = 0;
                    frontStatusColor = 0;
                }
            } else {
                frontStatusText = null;
                frontStatusGravity = 0;
                frontStatusColor = 0;
            }
            // Loading is re-read on 0x4, 0x10 or 0x20. With a null field, loading is false and
            // notLoading is true.
            if ((dirtyFlags & 0x34L) != 0L) {
                ObservableBoolean loadingField;
                if (model != null) {
                    loadingField = model.getLoading();
                } else {
                    loadingField = null;
                }
                updateRegistration(2, loadingField);
                if (loadingField != null) {
                    loading = loadingField.get();
                } else {
                    loading = false;
                }
                notLoading = !loading;
            } else {
                loading = false;
                notLoading = false;
            }
            // Works the same way as the front-status block, using registration id 3 and bit 0x8.
            if ((dirtyFlags & 0x38L) != 0L) {
                ObservableField statusField;
                if (model != null) {
                    statusField = model.getBackStatus();
                } else {
                    statusField = null;
                }
                updateRegistration(3, statusField);
                DocumentStatusDescription description;
                if (statusField != null) {
                    description = (DocumentStatusDescription) statusField.get();
                } else {
                    description = null;
                }
                if (description != null) {
                    backStatusText = description.getText();
                    backStatusGravity = description.getGravity();
                    backStatusColor = description.getTextColor();
                } else {
                    backStatusGravity = 0;
                    backStatusColor = 0;
                    backStatusText = null;
                }
            } else {
                backStatusGravity = 0;
                backStatusColor = 0;
                backStatusText = null;
            }
        } else {
            frontStatusText = null;
            frontStatusGravity = 0;
            backStatusColor = 0;
            backStatusText = null;
            loading = false;
            notLoading = false;
            frontStatusColor = 0;
            backStatusGravity = 0;
            uploadIdle = false;
            uploadStarted = 0;
            uploadProgress = 0;
        }
        boolean isBackDocument;
        boolean isFrontDocument;
        // The document type is read only when the upload-state branch asked for it. It is not
        // registered as an observable, so a change to it alone does not cause a rebind.
        if ((dirtyFlags & 0x1a40L) != 0L) {
            DocumentTypeEnum documentType;
            if (model != null) {
                documentType = model.getDocumentType();
            } else {
                documentType = null;
            }
            // isBackDocument is true only for PROOF_OF_ID_BACK, and only when 0x200 (started) or
            // 0x40 (not idle) was set.
            if ((dirtyFlags & 0x240L) != 0L && documentType == DocumentTypeEnum.PROOF_OF_ID_BACK) {
                isBackDocument = true;
            } else {
                isBackDocument = false;
            }
            if ((dirtyFlags & 0x1800L) != 0L) {
                if (documentType == DocumentTypeEnum.PROOF_OF_ID_FRONT) {
                    isFrontDocument = true;
                } else {
                    isFrontDocument = false;
                }
            } else {
                isFrontDocument = false;
            }
        } else {
            isFrontDocument = false;
            isBackDocument = false;
        }
        long progressBindingsDirty = dirtyFlags & 0x31L;
        boolean frontProgressShown;
        boolean backProgressShown;
        boolean frontSelectorsShown;
        boolean backSelectorsShown;
        // The side being uploaded shows its progress section and hides its own selectors, while
        // the other side keeps its selectors. For example, progress 40 with PROOF_OF_ID_FRONT
        // gives front progress true, back progress false, front selectors false and back selectors
        // true. While idle, both selector flags are true and both progress flags are false.
        if (progressBindingsDirty != 0L) {
            frontProgressShown = uploadStarted != 0 ? isFrontDocument : false;
            backProgressShown = uploadStarted == 0 ? false : isBackDocument;
            frontSelectorsShown = uploadIdle ? true : isBackDocument;
            backSelectorsShown = uploadIdle ? true : isFrontDocument;
        } else {
            frontProgressShown = false;
            frontSelectorsShown = false;
            backProgressShown = false;
            backSelectorsShown = false;
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            BindingAdapterKt.setVisible(this.constraintRoot, notLoading);
            BindingAdapterKt.setVisible(this.uploadProgressBar, loading);
        }
        // Both progress sections always receive the same progress value; only their visibility
        // flags differ.
        if (progressBindingsDirty != 0L) {
            BindingAdapterKt.setVisible(this.firstProgressBarSection.getRoot(), frontProgressShown);
            this.firstProgressBarSection.setProgress(uploadProgress);
            // Both selector sections are enabled only while idle, so the other side's selectors,
            // though still shown, get false during an upload.
            this.firstSelectorsSection.setEnabled(uploadIdle);
            BindingAdapterKt.setShown(this.firstSelectorsSection.getRoot(), frontSelectorsShown);
            BindingAdapterKt.setVisible(this.secondProgressBarSection.getRoot(), backProgressShown);
            this.secondProgressBarSection.setProgress(uploadProgress);
            this.secondSelectorsSection.setEnabled(uploadIdle);
            BindingAdapterKt.setShown(this.secondSelectorsSection.getRoot(), backSelectorsShown);
        }
        // Types and static strings never change, so they are written only on full invalidation.
        // The 0 resource ids from the else branch above are never applied.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.firstSelectorsSection.setType(DocumentTypeEnum.PROOF_OF_ID_FRONT);
            this.secondSelectorsSection.setType(DocumentTypeEnum.PROOF_OF_ID_BACK);
            BindingAdapterKt.setTextRes(this.backTitleView, backTitleRes, null);
            BindingAdapterKt.setTextRes(this.fifthHintView, fifthHintRes, null);
            BindingAdapterKt.setTextRes(this.frontTitleView, frontTitleRes, null);
            BindingAdapterKt.setTextRes(this.titleView, titleRes, null);
            BindingAdapterKt.setTextRes(this.fourthHintView, fourthHintRes, null);
            BindingAdapterKt.setTextRes(this.thirdHintView, thirdHintRes, null);
            BindingAdapterKt.setTextRes(this.secondHintView, secondHintRes, null);
            BindingAdapterKt.setTextRes(this.firstHintView, firstHintRes, null);
            BindingAdapterKt.setTextRes(this.descriptionView, descriptionRes, null);
        }
        // Both selector includes share the model and receive it again whenever it is replaced or
        // everything is invalidated.
        if ((dirtyFlags & 0x30L) != 0L) {
            this.firstSelectorsSection.setViewModel(model);
            this.secondSelectorsSection.setViewModel(model);
        }
        // Gravity, text and color are applied together, so a null description resets all three.
        if ((dirtyFlags & 0x38L) != 0L) {
            this.backStatusView.setGravity(backStatusGravity);
            TextViewBindingAdapter.setText(this.backStatusView, backStatusText);
            this.backStatusView.setTextColor(backStatusColor);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            this.frontStatusView.setGravity(frontStatusGravity);
            TextViewBindingAdapter.setText(this.frontStatusView, frontStatusText);
            this.frontStatusView.setTextColor(frontStatusColor);
        }
        // The includes run last, after the values above have been pushed into them, so they apply
        // those values in this same pass.
        ViewDataBinding.executeBindingsOn(this.firstProgressBarSection);
        ViewDataBinding.executeBindingsOn(this.firstSelectorsSection);
        ViewDataBinding.executeBindingsOn(this.secondProgressBarSection);
        ViewDataBinding.executeBindingsOn(this.secondSelectorsSection);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
