/*
 * Binds the residence-document upload screen to an UploadResidenceIdViewModel. Three observables
 * read from the model drive a loading spinner, an upload progress bar, a document selector panel
 * and a status line. A bitmask of dirty flags records what changed: observable listeners and
 * setViewModel set bits, and invalidateAll sets a full-refresh bit. executeBindings then snapshots
 * and clears the mask and rebinds only the views whose bits are set. Two included layouts are held
 * as nested bindings that follow this binding's lifecycle owner, invalidation and pending state,
 * and they are executed at the end of each pass.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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
import ua.gartevan.cosmos.ui.documents.residence.UploadResidenceIdViewModel;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class FragmentUploadResidenceIdBindingImpl extends FragmentUploadResidenceIdBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 is the status observable, 0x2 loading, 0x4 upload progress, 0x8 the view model
     * reference, and 0x10 a full invalidation that also rebinds the fixed texts. The constructor's
     * invalidateAll replaces this starting value with 0x10.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout mboundView0;
    private final TextView mboundView10;
    private final TextView mboundView11;
    private final ProgressBar mboundView12;
    private final ContentUploadDocumentHorizontalProgressBarBinding mboundView13;
    private final ContentUploadDocumentsSelectorsBinding mboundView14;
    private final TextView mboundView7;
    private final TextView mboundView8;
    private final TextView mboundView9;
    private final ConstraintLayout rootLayout;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The container at slot 4 holds the two included layouts, and mapBindings puts their
        // bindings in slots 13 and 14 of the fifteen-entry array.
        sIncludes.setIncludes(
                4,
                new String[]{"content_upload_document_horizontal_progress_bar", "content_upload_documents_selectors"},
                new int[]{13, 14},
                new int[]{R.layout.q1, R.layout.s1});
        // No view is located by id here, so the array is filled only from the layout's mapped
        // views and the includes.
        sViewsWithIds = null;
    }

    public FragmentUploadResidenceIdBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentUploadResidenceIdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots that updateRegistration uses below: 0 for the
        // status description, 1 for loading and 2 for upload progress.
        super(bindingComponent, root, 3
                , (TextView) bindings[6]
                , (FrameLayout) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        rootLayout = (ConstraintLayout) bindings[1];
        rootLayout.setTag(null);
        mboundView10 = (TextView) bindings[10];
        mboundView10.setTag(null);
        mboundView11 = (TextView) bindings[11];
        mboundView11.setTag(null);
        mboundView12 = (ProgressBar) bindings[12];
        mboundView12.setTag(null);
        mboundView13 = (ContentUploadDocumentHorizontalProgressBarBinding) bindings[13];
        // Registers the included binding as contained by this one; the same is done for the
        // selector panel below.
        setContainedBinding(mboundView13);
        mboundView14 = (ContentUploadDocumentsSelectorsBinding) bindings[14];
        setContainedBinding(mboundView14);
        mboundView7 = (TextView) bindings[7];
        mboundView7.setTag(null);
        mboundView8 = (TextView) bindings[8];
        mboundView8.setTag(null);
        mboundView9 = (TextView) bindings[9];
        mboundView9.setTag(null);
        noteText.setTag(null);
        contentFrame.setTag(null);
        statusText.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        setRootTag(root);
        // The first full bind is scheduled only after every field is assigned, because
        // executeBindings touches all of them.
        invalidateAll();
    }

    /**
     * Reached through onFieldChange for slot 0. A change reported with BR._all marks 0x1 so the
     * status line is rebound; any other property id returns false and schedules nothing.
     */
    private boolean onChangeField(ObservableField field, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 1: a BR._all change marks 0x2, which rebinds the content and spinner visibility.
     */
    private boolean onChangeBoolean(ObservableBoolean object, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 2: a BR._all change marks 0x4, which rebinds the progress bar and the selector panel's
     * enabled state.
     */
    private boolean onChangeInt(ObservableInt object, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeField((ObservableField) object, fieldId);
            case 1:
                return onChangeBoolean((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeInt((ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView13.setLifecycleOwner(lifecycleOwner);
        this.mboundView14.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((UploadResidenceIdViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(UploadResidenceIdViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and reset happen under the lock, so a change that arrives mid-pass sets
            // fresh bits for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model or an observable is null: no status text with
        // gravity and colour 0, not loading, and upload progress 0, which counts as in progress.
        int viewModelStatusDescriptionAlignment = 0;
        String viewModelStatusDescriptionName = null;
        int viewModelStatusDescriptionColor = 0;
        boolean viewModelUploadProgressNeg1 = false;
        boolean viewModelLoadingNot = false;
        boolean viewModelUploadProgressGetT0 = false;
        ObservableField viewModelStatusDescription = null;
        int viewModelUploadProgressGet = 0;
        DocumentStatusDescription viewModelStatusDescriptionGet = null;
        boolean viewModelLoadingGet = false;
        ObservableBoolean viewModelLoading = null;
        ObservableInt viewModelUploadProgress = null;
        UploadResidenceIdViewModel ViewModel = viewModel;

        // The static texts are bound only on a full invalidation.
        long tmp1 = dirtyFlags & 0x10L;

        int tmp2;
        int tmp3;
        int tmp4;
        int tmp6;
        int tmp7;
        int tmp8;
        int tmp9;
        int tmp10;
        // Resource ids are chosen only on a full pass; otherwise they stay 0 and the text calls
        // below are skipped.
        if (tmp1 != 0L) {
            tmp7 = R.string.Wf0;
            tmp8 = R.string.Xf0;
            tmp10 = R.string.Zf0;
            tmp4 = R.string.Uf0;
            tmp6 = R.string.Vf0;
            tmp9 = R.string.Yf0;
            tmp2 = R.string.Sf0;
            tmp3 = R.string.Tf0;
        } else {
            tmp7 = 0;
            tmp8 = 0;
            tmp10 = 0;
            tmp4 = 0;
            tmp6 = 0;
            tmp9 = 0;
            tmp2 = 0;
            tmp3 = 0;
        }

        // 0x1f is the union of all five bits, so a pass with no bit set reads nothing.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 covers a full pass, a new model or a status change. For example, a status
            // change alone (0x1) enters here but skips the loading and progress reads.
            if ((dirtyFlags & 0x19L) != 0) {
                if (ViewModel != null) {
                    // read viewModel.statusDescription
                    viewModelStatusDescription = ViewModel.getDocument();
                }
                // Registering on every entry moves the slot-0 listener to the current observable,
                // or drops it when the model is null.
                updateRegistration(0, viewModelStatusDescription);

                if (viewModelStatusDescription != null) {
                    // read viewModel.statusDescription.get()
                    viewModelStatusDescriptionGet = (DocumentStatusDescription) viewModelStatusDescription.get();
                }
                // A null description leaves the status line with no text, gravity 0 and colour 0.
                if (viewModelStatusDescriptionGet != null) {
                    viewModelStatusDescriptionAlignment = viewModelStatusDescriptionGet.getGravity();
                    viewModelStatusDescriptionColor = viewModelStatusDescriptionGet.getTextColor();
                    viewModelStatusDescriptionName = viewModelStatusDescriptionGet.getText();
                }
            }
            // 0x1a covers a full pass, a new model or a loading change.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (ViewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = ViewModel.isLoading();
                }
                updateRegistration(1, viewModelLoading);

                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingGet = viewModelLoading.get();
                }
                // read !(viewModel.loading.get())
                viewModelLoadingNot = !viewModelLoadingGet;
            }
            // 0x1c covers a full pass, a new model or a progress change.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (ViewModel != null) {
                    // read viewModel.uploadProgress
                    viewModelUploadProgress = ViewModel.getUploadProgress();
                }
                updateRegistration(2, viewModelUploadProgress);

                if (viewModelUploadProgress != null) {
                    // read viewModel.uploadProgress.get()
                    viewModelUploadProgressGet = viewModelUploadProgress.get();
                }
                // read (viewModel.uploadProgress.get()) == (-1)
                viewModelUploadProgressGetT0 = viewModelUploadProgressGet == -1;
                // read (viewModel.uploadProgress.get()) > (-1)
                viewModelUploadProgressNeg1 = viewModelUploadProgressGet > -1;
            }
        }

        // While loading, the main layout is hidden and the spinner shown; when not loading, the
        // reverse.
        if ((dirtyFlags & 0x1aL) != 0) {
            BindingAdapterKt.setVisible(this.rootLayout, viewModelLoadingNot);
            BindingAdapterKt.setVisible(this.mboundView12, viewModelLoadingGet);
        }
        if (tmp1 != 0) {
            BindingAdapterKt.setTextRes(this.mboundView10, tmp6, null);
            BindingAdapterKt.setTextRes(this.mboundView11, tmp3, null);
            // The selector panel's document type is applied only on a full pass, not when the
            // model changes.
            this.mboundView14.setType(DocumentTypeEnum.PROOF_OF_RESIDENCE);
            BindingAdapterKt.setTextRes(this.mboundView7, tmp2, null);
            BindingAdapterKt.setTextRes(this.mboundView8, tmp4, null);
            BindingAdapterKt.setTextRes(this.mboundView9, tmp7, null);
            BindingAdapterKt.setTextRes(this.noteText, tmp8, null);
            BindingAdapterKt.setTextRes(this.titleText, tmp9, null);
            BindingAdapterKt.setTextRes(this.subtitleText, tmp10, null);
        }
        // Progress -1 hides the bar and enables the selector panel. Any value above -1, for
        // example 40, shows the bar at 40 and disables the panel. The default 0 for a null model
        // also shows the bar and disables the panel.
        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdapterKt.setVisible(this.mboundView13.getRoot(), viewModelUploadProgressNeg1);
            this.mboundView13.setProgress(viewModelUploadProgressGet);

            this.mboundView14.setEnabled(viewModelUploadProgressGetT0);
            BindingAdapterKt.setEnabledState(this.mboundView14.getRoot(), viewModelUploadProgressGetT0);
        }
        // 0x18 means the panel receives the model only on a full pass or a model change.
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView14.setViewModel(ViewModel);
        }
        // Applies the status line's gravity, text and colour together, so all three come from the
        // same description.
        if ((dirtyFlags & 0x19L) != 0) {
            this.statusText.setGravity(viewModelStatusDescriptionAlignment);
            TextViewBindingAdapter.setText(this.statusText, viewModelStatusDescriptionName);
            this.statusText.setTextColor(viewModelStatusDescriptionColor);
        }
        // The nested bindings run after their variables were set above, so they bind with this
        // pass's values.
        ViewDataBinding.executeBindingsOn(mboundView13);
        ViewDataBinding.executeBindingsOn(mboundView14);
    }
}
