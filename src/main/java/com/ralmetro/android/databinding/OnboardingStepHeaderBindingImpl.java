/*
 * Connects the step header to a BaseOnboardingViewModel. The model's progress LiveData fills
 * dividerBottom, its back-navigable flag sets backButton's visibility, and the three buttons call
 * onBackClick, onCloseClick and onChatClick. Pending work is kept in mDirtyFlags with three bits:
 * 0x1 for a progress value change, 0x2 for a new model and 0x4 for a full refresh. executeBindings
 * takes and clears the bits under the lock and updates only what they require.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;
import com.ralmetro.android.generated.callback.OnClickListener;

import ua.ralnorex.cosmos.ui.onboarding.view.BaseOnboardingViewModel;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class OnboardingStepHeaderBindingImpl extends OnboardingStepHeaderBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    static {
        // There are no included layouts. step_title, toolbar_layout and divider_top are found by
        // id and placed in slots 5, 6 and 7 of the 8-slot array.
        sIncludes = null;
        SparseIntArray _sviewswithids = new SparseIntArray();
        _sviewswithids.put(R.id.step_title, 5);
        _sviewswithids.put(R.id.toolbar_layout, 6);
        _sviewswithids.put(R.id.divider_top, 7);
        sViewsWithIds = _sviewswithids;
    }

    public OnboardingStepHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private OnboardingStepHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local observable field, the progress LiveData at id 0. Slot 4 is
        // dividerBottom, the view that receives the progress value.
        super(bindingComponent, root, 1
                , (ImageButton) bindings[1]
                , (ImageButton) bindings[2]
                , (ImageButton) bindings[3]
                , (ConstraintLayout) bindings[6]
                , (View) bindings[7]
                , (View) bindings[4]
                , (TextView) bindings[5]
        );
        this.backButton.setTag(null);
        this.helpButton.setTag(null);
        this.closeButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.dividerBottom.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-refresh bit 0x4, which every guard in executeBindings includes.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((BaseOnboardingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseOnboardingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 re-reads progress and isBackNavigable from the new model. The listeners are
            // not attached again because they read mViewModel only at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((MutableLiveData<Float>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(MutableLiveData<Float> ViewModelTitle, int fieldId) {
        // Marks progress dirty for BR._all, the id a LiveData change is reported with. Other field ids return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseOnboardingViewModel viewModel = mViewModel;
        // 0x7 covers every bit, so the progress section runs on any change. For example, a new
        // model (0x2) moves the observer to that model's progress LiveData.
        long progressDirtyFlags = dirtyFlags & 0x7L;
        boolean viewModelBackNavigable = false;
        Float viewModelProgressValue = null;

        if (progressDirtyFlags != 0) {
            LiveData<Float> viewModelProgress = null;
            if (viewModel != null) {
                viewModelProgress = viewModel.getProgress();
            }
            // Moves the slot-0 observer to the current model's LiveData. With no model the
            // observer is dropped and the value stays null.
            updateLiveDataRegistration(0, viewModelProgress);
            // The value stays boxed, so a LiveData with no value yet passes null to
            // setProgressFilled.
            if (viewModelProgress != null) {
                viewModelProgressValue = viewModelProgress.getValue();
            }
            // isBackNavigable is a plain call, not an observed value, so it is re-read only for a
            // new model or a full refresh, not for a progress change alone. With no model it stays
            // false.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                viewModelBackNavigable = viewModel.isBackNavigable();
            }
        }
        // The listeners are attached once, on the full refresh the constructor schedules.
        if ((dirtyFlags & 0x4L) != 0) {
            this.backButton.setOnClickListener(mCallback1);
            this.helpButton.setOnClickListener(mCallback3);
            this.closeButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapterKt.setVisible(this.backButton, viewModelBackNavigable);
        }
        if (progressDirtyFlags != 0) {
            ua.ralnorex.cosmos.base.BindingAdapterKt.setProgressFilled(this.dividerBottom, viewModelProgressValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg_0) {
        // Each case reads mViewModel exactly once, so a model replaced between the null check and
        // the call cannot be null at the call. With no model the tap is ignored. Id 3 is the help
        // button, and it calls onChatClick.
        switch(callbackId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onBackClick()
                BaseOnboardingViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onBackClick();
                }
                break;
            }            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onCloseClick()
                BaseOnboardingViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCloseClick();
                }
                break;
            }            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onChatClick()
                BaseOnboardingViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onChatClick();
                }
                break;
            }        }
    }
}
