/*
 * Binds a layout holding a list, an actions area and two buttons to an
 * UploadOtherDocumentViewModel. Setting the view model, a change in the Boolean observable
 * returned by getValidity, or invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits and updates only what they cover. Both buttons
 * are enabled from that one Boolean, while their texts and click listeners are set only on the
 * full pass. Clicks arrive in handleClick with source id 1 or 2 and go to addContent or
 * resumeUpload on whichever view model is current at click time.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class FragmentUploadOtherDocumentBindingImpl extends FragmentUploadOtherDocumentBinding implements com.ralmetro.android.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no expressions get fixed slots in the bindings array: documentList is
        // slot 3 and actionsLayout is slot 4, matching the casts in the private constructor.
        sViewsWithIds.put(com.ralmetro.android.R.id.documentList, 3);
        sViewsWithIds.put(com.ralmetro.android.R.id.actionsLayout, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback16;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback17;

    public FragmentUploadOtherDocumentBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the view tree into an array of 5 slots: index 0 is the root
        // ConstraintLayout and slots 1 and 2 are the two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentUploadOtherDocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0, which executeBindings uses for the
        // validity field.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Button) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.Button) bindings[2]
            );
        this.button.setTag(null);
        this.button2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.ralmetro.android.generated.callback.OnClickListener(this, 1);
        mCallback17 = new com.ralmetro.android.generated.callback.OnClickListener(this, 2);
        // Invalidate, requestRebind
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
            synchronized(this) {
                    return mDirtyFlags != 0;
            }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is needed because both masks in executeBindings accept it: 0x4 & 0x7 is
                // nonzero, so the enabled state is refreshed on the full pass too.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the validity field, is ever registered; any other id returns false
        // and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelField((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelField(androidx.databinding.ObservableField<java.lang.Boolean> ModelField, int fieldId) {
        // Bit 0x1 falls inside mask 0x7 but not 0x4, so a validity change updates only the enabled
        // state of the buttons.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than BR.viewModel returns false, telling the caller the variable was not
        // taken.
        if (BR.viewModel == variableId) {
            setViewModel((ua.gartevan.cosmos.ui.documents.other.UploadOtherDocumentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable ua.gartevan.cosmos.ui.documents.other.UploadOtherDocumentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is inside mask 0x7, so a new view model re-reads and re-registers the
            // validity field but leaves texts and listeners as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so changes made during the pass set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        ua.gartevan.cosmos.ui.documents.other.UploadOtherDocumentViewModel viewModel = FragmentUploadOtherDocumentBindingImpl.this.viewModel;
        // viewModel.modelField
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelModelField = null;
        // text resources of the two buttons
        int addContentText = 0;
        int resumeUploadText = 0;
        // androidx.databinding.ViewDataBinding.safeUnbox(viewModel.modelField.get())
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelModelFieldGet = false;

        // Text resource ids are resolved only on the full pass; otherwise they stay 0 and the
        // block that applies them is skipped too.
        if ((dirtyFlags & 0x4L) != 0) {
            addContentText = (R.string.add_content);
            resumeUploadText = (R.string.resume_upload);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.modelField
                viewModelModelField = viewModel.getValidity();
            }
            // updateRegistration points slot 0 at the current field and drops any listener on the
            // previous one; with no view model it passes null, which just clears the slot.
            updateRegistration(0, viewModelModelField);

            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.modelField.get())
            androidxDatabindingViewDataBindingSafeUnboxViewModelModelFieldGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelModelField != null ? viewModelModelField.get() : null);
        }

        if ((dirtyFlags & 0x7L) != 0) {
            this.button.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelModelFieldGet);
            this.button2.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelModelFieldGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.button.setOnClickListener(mCallback16);
            BindingAdapterKt.setLocalizedText(this.button, addContentText, null);
            this.button2.setOnClickListener(mCallback17);
            BindingAdapterKt.setLocalizedText(this.button2, resumeUploadText, null);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read at click time, so clicks do nothing while it is null and reach a
        // newly set view model without new listeners.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ua.gartevan.cosmos.ui.documents.other.UploadOtherDocumentViewModel viewModel = FragmentUploadOtherDocumentBindingImpl.this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.addContent();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ua.gartevan.cosmos.ui.documents.other.UploadOtherDocumentViewModel viewModel = FragmentUploadOtherDocumentBindingImpl.this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.resumeUpload();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
