/*
 * Binds a ForgetPasswordInputViewModel to the forget-password input layout. Three dirty bits in
 * mDirtyFlags drive executeBindings. Bit 0x4 is a full refresh of fixed texts set by
 * invalidateAll, 0x2 is a new model from setViewModel, and 0x1 is a change of the loading LiveData
 * observed as local field 0. executeBindings takes and clears the bits and reads the loading state
 * and the logged-out check from the model. It then writes the button loading state, texts, hint
 * and status icon visibility, but only for the bits that call for each.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputLayout;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.core.livedata.CosmosLiveData;
import ua.ralnorex.cosmos.ui.loading.widget.MaskLoadingButton;
import ua.ralnorex.cosmos.ui.loading.widget.base.BindingAdapterKt;
import ua.ralnorex.cosmos.unauthorized.ui.recover.ForgetPasswordInputViewModel;

public class FragmentForgetPasswordInputBindingImpl extends FragmentForgetPasswordInputBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes here. Slots 5 to 10 are views found by id, while slots 1 to 4 hold
        // the tagged views that receive bound values.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Vb, 5);
        sViewsWithIds.put(R.id.Z1, 6);
        sViewsWithIds.put(R.id.u6, 7);
        sViewsWithIds.put(R.id.rg, 8);
        sViewsWithIds.put(R.id.qg, 9);
        sViewsWithIds.put(R.id.lb, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public FragmentForgetPasswordInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentForgetPasswordInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the model's loading LiveData at id 0.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[6]
            , (MaskLoadingButton) bindings[4]
            , (ConstraintLayout) bindings[7]
            , (FrameLayout) bindings[10]
            , (View) bindings[5]
            , (TextView) bindings[2]
            , (ImageView) bindings[9]
            , (ImageView) bindings[8]
            , (ImageView) bindings[1]
            , (TextInputLayout) bindings[3]
            );
        this.submitButton.setTag(null);
        this.messageText.setTag(null);
        this.statusIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emailInputLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the refresh bit 0x4 is set, yet executeBindings widens it. The masks 0x7
                // and 0x6 both contain 0x4, so a refresh also re-reads the loading state and the
                // logged-out check.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is handled; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((ForgetPasswordInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ForgetPasswordInputViewModel ViewModel) {
        // The field is written before the flag and rebind request, so the rebind that follows
        // already reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDataIsLoading((CosmosLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDataIsLoading(CosmosLiveData ViewModelDataIsLoading, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and asks for a rebind; other field ids
        // return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ForgetPasswordInputViewModel viewModel = mViewModel;
        int hintRes = 0;
        int buttonTextRes = 0;
        int stringRes = 0;
        LiveData viewModelDataIsLoading = null;
        boolean viewModelDataIsLoadingValue = false;
        boolean viewModelStatusIconVisible = false;
        // Worked cases: flags 0x1 (loading changed) give 0x1 & 0x7 = 0x1, so the loading state
        // updates, but 0x1 & 0x6 = 0 leaves the status icon alone. Flags 0x2 (new model) make both
        // masks nonzero, refreshing loading and icon but not the fixed texts, which need 0x4.
        long dirtyFlagsAssignment = dirtyFlags & 0x7L;
        long dirtyFlagsViewBindingVisibilityAssignment = dirtyFlags & 0x6L;

        if ((dirtyFlags & 0x4L) != 0) {
            {
                hintRes = R.string.o0;
            }
            {
                buttonTextRes = R.string.Tc;
            }
            {
                stringRes = R.string.gd;
            }
        }
        if (dirtyFlagsAssignment != 0) {

                if (viewModel != null) {
                    viewModelDataIsLoading = viewModel.getLoadingState();
                }
                // Re-registering on each pass moves the observer to the current model's LiveData,
                // or drops it when the model or its LiveData is null.
                updateLiveDataRegistration(0, viewModelDataIsLoading);
                // safeUnbox turns a null LiveData or a null value into false, so the button shows
                // as not loading until a value arrives.
                viewModelDataIsLoadingValue = ViewDataBinding.safeUnbox(viewModelDataIsLoading != null ? (Boolean) viewModelDataIsLoading.getValue() : null);
                // isLoggedOut is consulted only when the model changed or a refresh ran. A pure
                // loading change keeps the earlier icon visibility, because the write below is
                // skipped too.
                if (dirtyFlagsViewBindingVisibilityAssignment != 0 && viewModel != null) {
                    viewModelStatusIconVisible = viewModel.isLoggedOut();
                }
        }
        if (dirtyFlagsAssignment != 0) {

            BindingAdapterKt.setLoading(this.submitButton, viewModelDataIsLoadingValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            BindingAdapterKt.setButtonTextRes(this.submitButton, buttonTextRes);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setTextRes(this.messageText, stringRes, null);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setHintRes(this.emailInputLayout, hintRes);
        }
        if (dirtyFlagsViewBindingVisibilityAssignment != 0) {

            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisible(this.statusIcon, viewModelStatusIconVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dataIsLoading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
