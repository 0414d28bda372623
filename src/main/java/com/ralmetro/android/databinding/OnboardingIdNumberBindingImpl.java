/*
 * Binds the ID-number onboarding screen to an OnboardingIDNumberViewModel. Changes to the view
 * model or to its showLoading, isValid and uiModel LiveData only set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits and updates only the views they
 * cover. The uiModel supplies the title, the description and two click actions, which handleClick
 * reads at click time rather than at bind time. The step header and input layout are included
 * bindings that receive the view model and its input model, and each pass ends by flushing them.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fenvetro.dxmobile.cosmos.ui.custom.elements.CosmosProgressBar;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;
import com.ralmetro.android.generated.callback.OnClickListener;

import kotlin.jvm.functions.Function0;

import ua.ralnorex.cosmos.ui.loading.widget.MaskLoadingButton;
import ua.ralnorex.cosmos.ui.loading.widget.base.BindingAdapterKt;
import ua.ralnorex.cosmos.ui.onboarding.steps.idNumber.IDNumberUiModel;
import ua.ralnorex.cosmos.ui.onboarding.steps.idNumber.OnboardingIDNumberViewModel;
import ua.ralnorex.cosmos.ui.onboarding.steps.personal.model.OnboardingInputModel;

/**
 * Implements the click-callback listener; mCallback1 and mCallback2 carry source ids 1 and 2,
 * which handleClick switches on.
 */
public class OnboardingIdNumberBindingImpl extends OnboardingIdNumberBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots. The header included inside the content layout at slot 2 goes to slot 8,
        // and the input layout included inside the FrameLayout at slot 6 goes to slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(2, new String[]{"onboarding_step_header"},
                new int[]{8},
                new int[]{R.layout.onboarding_step_header});
        sIncludes.setIncludes(6, new String[]{"onboarding_input_layout"},
                new int[]{9},
                new int[]{R.layout.onboarding_input_layout});
        // Three views with no binding expressions are found by id and placed in slots 10 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_number_divider, 10);
        sViewsWithIds.put(R.id.id_number_label, 11);
        sViewsWithIds.put(R.id.id_number_icon, 12);
    }
    // views
    private final FrameLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public OnboardingIdNumberBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private OnboardingIdNumberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields match ids 0 to 4 in onFieldChange. Slot order: button 7, description
        // 4, input layout 9, error container 6, header 8, progress bar 1, content layout 2,
        // divider 10, title 3, icon 12, button container 5, label 11.
        super(bindingComponent, root, 5
            , (MaskLoadingButton) bindings[7]
            , (TextView) bindings[4]
            , (OnboardingInputLayoutBinding) bindings[9]
            , (FrameLayout) bindings[6]
            , (OnboardingStepHeaderBinding) bindings[8]
            , (CosmosProgressBar) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (View) bindings[10]
            , (TextView) bindings[3]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[11]
            );
        this.maskButton.setTag(null);
        this.descriptionText.setTag(null);
        setContainedBinding(this.inputLayout);
        this.errorContainer.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.headerBinding);
        this.progressBar.setTag(null);
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.buttonContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Ends with a full bind request, replacing the all-ones initial flags with bit 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is in every mask in executeBindings, so on its own it reruns every
                // binding.
                mDirtyFlags = 0x40L;
        }
        headerBinding.invalidateAll();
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
        // Pending work in either include counts, because this binding's pass flushes both.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (inputLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Shared so the includes observe their LiveData with the same owner.
        headerBinding.setLifecycleOwner(lifecycleOwner);
        inputLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids and bits differ from the date-of-birth screen: 0 showLoading 0x1, 1 step
        // header 0x2, 2 isValid 0x4, 3 uiModel 0x8, 4 input layout 0x10. Only ids 0, 2 and 3 are
        // registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onShowLoadingChanged((MutableLiveData) object, fieldId);
            case 1 :
                return onStepHeaderChanged((OnboardingStepHeaderBinding) object, fieldId);
            case 2 :
                return onIsValidChanged((LiveData) object, fieldId);
            case 3 :
                return onUiModelChanged((LiveData) object, fieldId);
            case 4 :
                return onInputLayoutChanged((OnboardingInputLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onShowLoadingChanged(MutableLiveData ShowLoading, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change sets the bit; other field ids return false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onIsValidChanged(LiveData IsValid, int fieldId) {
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
    private boolean onUiModelChanged(LiveData UiModel, int fieldId) {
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
    private boolean onInputLayoutChanged(OnboardingInputLayoutBinding InputLayout, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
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
            setViewModel((OnboardingIDNumberViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(OnboardingIDNumberViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in all view-model masks below, so a new view model refreshes every
            // binding tied to it.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; changes made during the pass set new bits for a
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnboardingIDNumberViewModel viewModel = mViewModel;
        boolean viewModelIsValidGetValueViewModel3Value = false;
        // The button text resource is only applied on a full bind.
        int buttonTextRes = (dirtyFlags & 0x40L) != 0 ? R.string.onboarding_button_text : 0;
        boolean boolean_;
        int contentVisibility;
        String viewModelUiModelTitle;
        String viewModelUiModelDescription;
        OnboardingInputModel viewModelInputModel;

        // 0x6d joins full bind 0x40, view model 0x20, uiModel 0x8, isValid 0x4 and showLoading
        // 0x1. The include bits 0x2 and 0x10 start no work here.
        if ((dirtyFlags & 0x6dL) != 0) {
            long showLoadingFlags = dirtyFlags & 0x61L;
            if (showLoadingFlags != 0) {
                LiveData viewModelShowLoading;
                if (viewModel != null) {
                    viewModelShowLoading = viewModel.getShowLoading();
                } else {
                    viewModelShowLoading = null;
                }
                // Re-observes showLoading at field 0; a null source drops any earlier observer.
                updateLiveDataRegistration(0, viewModelShowLoading);
                boolean_ = ViewDataBinding.safeUnbox(viewModelShowLoading != null ? (Boolean) viewModelShowLoading.getValue() : null);
                if (showLoadingFlags != 0) {
                    dirtyFlags |= boolean_ ? 0x100L : 0x80L;
                }
                // Worked case: showLoading true gives a visible progress bar and a GONE
                // contentLayout. False, or a null value that safeUnbox turns into false, gives the
                // reverse.
                contentVisibility = boolean_ ? View.GONE : View.VISIBLE;
            } else {
                boolean_ = false;
                // These values are never applied, since mask 0x61 is not set on this path.
                contentVisibility = 0;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData viewModelIsValid;
                if (viewModel != null) {
                    viewModelIsValid = viewModel.isValid();
                } else {
                    viewModelIsValid = null;
                }
                updateLiveDataRegistration(2, viewModelIsValid);
                viewModelIsValidGetValueViewModel3Value = ViewDataBinding.safeUnbox(viewModelIsValid != null ? (Boolean) viewModelIsValid.getValue() : null);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData viewModelUiModel;
                if (viewModel != null) {
                    viewModelUiModel = viewModel.getUiModelData();
                } else {
                    viewModelUiModel = null;
                }
                // Observed at field 3, so a new uiModel value sets bit 0x8 and refreshes both
                // texts.
                updateLiveDataRegistration(3, viewModelUiModel);
                IDNumberUiModel viewModelUiModelGetValue;
                if (viewModelUiModel != null) {
                    viewModelUiModelGetValue = (IDNumberUiModel) viewModelUiModel.getValue();
                } else {
                    viewModelUiModelGetValue = null;
                }
                // A null value clears both texts to null instead of keeping the previous ones.
                if (viewModelUiModelGetValue != null) {
                    viewModelUiModelTitle = viewModelUiModelGetValue.getTitle();
                    viewModelUiModelDescription = viewModelUiModelGetValue.getDescription();
                } else {
                    viewModelUiModelDescription = null;
                    viewModelUiModelTitle = null;
                }
            } else {
                viewModelUiModelDescription = null;
                viewModelUiModelTitle = null;
            }
            // Only read on a full bind or a new view model; stays null without a view model.
            viewModelInputModel = (dirtyFlags & 0x60L) != 0 && viewModel != null ? viewModel.getInputModel() : null;
        } else {
            boolean_ = false;
            contentVisibility = 0;
            viewModelUiModelDescription = null;
            viewModelUiModelTitle = null;
            viewModelInputModel = null;
        }
            if ((dirtyFlags & 0x64L) != 0) {
                BindingAdapterKt.setButtonEnabled(this.maskButton, viewModelIsValidGetValueViewModel3Value);
            }
            if ((dirtyFlags & 0x40L) != 0) {
                BindingAdapterKt.setButtonText(this.maskButton, buttonTextRes);
                // Click listeners are set once, on the full bind. The button fires callback 2
                // (continue) and the container fires callback 1 (see more). Both look up the
                // current actions at click time, so later uiModel values need no rebinding.
                BindingAdapterKt.setButtonClickListener(this.maskButton, this.mCallback2);
                this.buttonContainer.setOnClickListener(this.mCallback1);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                TextViewBindingAdapter.setText(this.descriptionText, viewModelUiModelDescription);
                TextViewBindingAdapter.setText(this.titleText, viewModelUiModelTitle);
            }
            if ((dirtyFlags & 0x60L) != 0) {
                this.inputLayout.setInputModel(viewModelInputModel);
                // The header receives the whole view model, and the input layout only its input
                // model.
                this.headerBinding.setViewModel(viewModel);
            }
            if ((dirtyFlags & 0x61L) != 0) {
                ua.gartevan.cosmos.utils.BindingAdapterKt.setVisible(this.progressBar, boolean_);
                // Shares mask 0x61 with the progress bar, so both views switch together.
                this.contentLayout.setVisibility(contentVisibility);
            }
            // Flushes both includes after their variables were set above.
            ViewDataBinding.executeBindingsOn(this.headerBinding);
            ViewDataBinding.executeBindingsOn(this.inputLayout);
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // Source 1 comes from the button container and source 2 from the mask button.
        switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            boolean viewModelJavaLangObjectNull = false;
            LiveData viewModelUiModel = null;
            IDNumberUiModel viewModelUiModelGetValue = null;
            OnboardingIDNumberViewModel viewModel = mViewModel;
            Function0 viewModelUiModelSeeMoreClickGetViewModel2SeeMoreClick = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // Reads the uiModel value at click time; a null view model, LiveData, value or
                // action makes the click do nothing.
                viewModelUiModel = viewModel.getUiModelData();

                if (viewModelUiModel != null) {
                    viewModelUiModelGetValue = (IDNumberUiModel) viewModelUiModel.getValue();
                }
                if (viewModelUiModelGetValue != null) {
                    viewModelUiModelSeeMoreClickGetViewModel2SeeMoreClick = viewModelUiModelGetValue.getOnSeeMoreClick();
                }

                if (viewModelUiModelSeeMoreClickGetViewModel2SeeMoreClick != null) {
                    viewModelUiModelSeeMoreClickGetViewModel2SeeMoreClick.invoke();
                }
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            boolean viewModelJavaLangObjectNull = false;
            LiveData viewModelUiModel = null;
            Function0 viewModelUiModelOnContinueClickGetViewModel2OnContinueClick = null;
            IDNumberUiModel viewModelUiModelGetValue = null;
            OnboardingIDNumberViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // Same lookup as case 1, but invokes the continue action.
                viewModelUiModel = viewModel.getUiModelData();

                if (viewModelUiModel != null) {
                    viewModelUiModelGetValue = (IDNumberUiModel) viewModelUiModel.getValue();
                }
                if (viewModelUiModelGetValue != null) {
                    viewModelUiModelOnContinueClickGetViewModel2OnContinueClick = viewModelUiModelGetValue.getOnContinueClick();
                }

                if (viewModelUiModelOnContinueClickGetViewModel2OnContinueClick != null) {
                    viewModelUiModelOnContinueClickGetViewModel2OnContinueClick.invoke();
                }
            }
            break;
        }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
