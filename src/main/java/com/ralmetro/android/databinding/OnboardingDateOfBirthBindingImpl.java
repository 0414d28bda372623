/*
 * Binds the date-of-birth onboarding screen's views to an OnboardingDateOfBirthViewModel. Setting
 * the view model or a change in its observed LiveData only records a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes those bits and updates just the views they cover.
 * The showLoading and isValid LiveData decide whether the content or the progress bar is visible
 * and whether the button is enabled. The step header and input layout are included bindings that
 * receive the view model and its input model, and each pass ends by flushing them. A button click
 * reaches submitDateOfBirth through handleClick.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fenvetro.dxmobile.cosmos.ui.custom.elements.CosmosProgressBar;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;
import com.ralmetro.android.generated.callback.OnClickListener;

import ua.ralnorex.cosmos.ui.loading.widget.MaskLoadingButton;
import ua.ralnorex.cosmos.ui.loading.widget.base.BindingAdapterKt;
import ua.ralnorex.cosmos.ui.onboarding.steps.dateofbirth.OnboardingDateOfBirthViewModel;
import ua.ralnorex.cosmos.ui.onboarding.steps.personal.model.OnboardingInputModel;

/**
 * Implements the click-callback listener, so mCallback1, built with source id 1, calls back into
 * handleClick.
 */
public class OnboardingDateOfBirthBindingImpl extends OnboardingDateOfBirthBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for seven binding slots; the two layouts included inside slot 2, the
        // ConstraintLayout, are placed in slots 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(2, new String[]{"onboarding_step_header", "onboarding_input_layout"},
                new int[]{5, 6},
                new int[]{R.layout.onboarding_step_header, R.layout.onboarding_input_layout});
        sViewsWithIds = null;
    }
    // views
    private final FrameLayout mboundView0;
    private final ConstraintLayout mboundView2;
    // listeners
    private final View.OnClickListener mCallback1;

    public OnboardingDateOfBirthBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OnboardingDateOfBirthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields match ids 0 to 3 in onFieldChange. Slots are cast in the order the
        // base constructor expects: button 4, input layout 6, step header 5, progress bar 1,
        // message text 3.
        super(bindingComponent, root, 4
            , (MaskLoadingButton) bindings[4]
            , (OnboardingInputLayoutBinding) bindings[6]
            , (OnboardingStepHeaderBinding) bindings[5]
            , (CosmosProgressBar) bindings[1]
            , (TextView) bindings[3]
            );
        this.loadingButton.setTag(null);
        // Links the included binding to this one as its container.
        setContainedBinding(this.inputLayout);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.stepHeader);
        this.progressBar.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Runs last so the first pass is a full bind; it replaces the all-ones initial value of
        // mDirtyFlags with the single bit 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x20 is in every mask in executeBindings
                // and other pending bits would add nothing.
                mDirtyFlags = 0x20L;
        }
        stepHeader.invalidateAll();
        inputLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in either included binding counts too, since this binding's pass flushes
        // them.
        if (stepHeader.hasPendingBindings()) {
            return true;
        }
        if (inputLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passed on so the included bindings observe their LiveData with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        stepHeader.setLifecycleOwner(lifecycleOwner);
        inputLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each local field id to its dirty bit: 0 showLoading 0x1, 1 input layout 0x2, 2 step
        // header 0x4, 3 isValid 0x8. Only ids 0 and 3 are registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onShowLoadingChanged((MutableLiveData) object, fieldId);
            case 1 :
                return onInputLayoutChanged((OnboardingInputLayoutBinding) object, fieldId);
            case 2 :
                return onStepHeaderChanged((OnboardingStepHeaderBinding) object, fieldId);
            case 3 :
                return onLiveDataChanged((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onShowLoadingChanged(MutableLiveData ShowLoading, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change marks the field dirty; any other field id returns false
            // and triggers no rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onInputLayoutChanged(OnboardingInputLayoutBinding InputLayout, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onStepHeaderChanged(OnboardingStepHeaderBinding StepHeader, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onLiveDataChanged(LiveData LiveData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((OnboardingDateOfBirthViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(OnboardingDateOfBirthViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every view-model mask below (0x39, 0x31, 0x38, 0x30), so a new view
            // model refreshes all bindings tied to it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so a change arriving during this pass sets
            // fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnboardingDateOfBirthViewModel viewModel = mViewModel;
        long initialBindFlags = 0x20L & dirtyFlags;
        boolean viewModelIsValidValue = false;
        int buttonTextRes;
        int messageTextRes;
        if (initialBindFlags != 0) {
            // Resource ids are only needed on a full bind; the zeros in the other branch are never
            // applied.
            buttonTextRes = R.string.onboarding_button_text;
            messageTextRes = R.string.onboarding_date_of_birth_message;
        } else {
            buttonTextRes = 0;
            messageTextRes = 0;
        }
        OnboardingInputModel viewModelInputModel;
        boolean boolean_;
        boolean viewModelShowLoadingGetValueViewModel1Value;

        // 0x39 combines full bind 0x20, view model 0x10, isValid 0x8 and showLoading 0x1. The
        // header and input layout bits 0x4 and 0x2 start no work here.
        if ((dirtyFlags & 0x39L) != 0) {
            viewModelInputModel = (dirtyFlags & 0x30L) != 0 && viewModel != null ? viewModel.getInputModel() : null;
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData viewModelShowLoading;
                if (viewModel != null) {
                    viewModelShowLoading = viewModel.getShowLoading();
                } else {
                    viewModelShowLoading = null;
                }
                // Observes the current view model's LiveData at field 0; a null source drops the
                // observer of an earlier one.
                updateLiveDataRegistration(0, viewModelShowLoading);
                // A null LiveData or a null value unboxes to false.
                boolean_ = ViewDataBinding.safeUnbox(viewModelShowLoading != null ? (Boolean) viewModelShowLoading.getValue() : null);
                viewModelShowLoadingGetValueViewModel1Value = ViewDataBinding.safeUnbox(!boolean_);
            } else {
                boolean_ = false;
                viewModelShowLoadingGetValueViewModel1Value = false;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData viewModelIsValid;
                if (viewModel != null) {
                    viewModelIsValid = viewModel.isValid();
                } else {
                    viewModelIsValid = null;
                }
                updateLiveDataRegistration(3, viewModelIsValid);
                viewModelIsValidValue = ViewDataBinding.safeUnbox(viewModelIsValid != null ? (Boolean) viewModelIsValid.getValue() : null);
            }
        } else {
            viewModelInputModel = null;
            viewModelShowLoadingGetValueViewModel1Value = false;
            boolean_ = false;
        }
            if ((dirtyFlags & 0x38L) != 0) {
                BindingAdapterKt.setButtonEnabled(this.loadingButton, viewModelIsValidValue);
            }
            if (initialBindFlags != 0) {
                BindingAdapterKt.setButtonText(this.loadingButton, buttonTextRes);
                BindingAdapterKt.setButtonClickListener(this.loadingButton, this.mCallback1);
                ua.gartevan.cosmos.utils.BindingAdapterKt.setTextRes(this.messageText, messageTextRes, null);
            }
            if ((dirtyFlags & 0x30L) != 0) {
                this.inputLayout.setInputModel(viewModelInputModel);
                this.stepHeader.setViewModel(viewModel);
            }
            if ((dirtyFlags & 0x31L) != 0) {
                // For showLoading true the content container hides and the progress bar shows. For
                // false or null the content shows and the progress bar hides.
                ua.gartevan.cosmos.utils.BindingAdapterKt.setVisible(this.mboundView2, viewModelShowLoadingGetValueViewModel1Value);
                ua.gartevan.cosmos.utils.BindingAdapterKt.setVisible(this.progressBar, boolean_);
            }
            // Flushes the included bindings in this same pass, after their variables were set
            // above.
            ViewDataBinding.executeBindingsOn(this.stepHeader);
            ViewDataBinding.executeBindingsOn(this.inputLayout);
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        OnboardingDateOfBirthViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // The source id is not checked because only callback 1 exists; with no view model the
        // click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.submitDateOfBirth();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
