/*
 * Binds the terms onboarding screen from two sources. A TermsUiModel supplies the title,
 * description, button state and continue action. A view model supplies a loading LiveData and is
 * passed to the included step header, and the included progress component gets the loading value
 * while the content layout is hidden. Setters and observers only OR bits into dirtyFlags.
 * executeBindings takes and clears them and updates the matching views, and the button's click
 * goes through the click callback to the ui model's continue action.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;
import com.ralmetro.android.generated.callback.OnClickListener;

import kotlin.jvm.functions.Function0;

import ua.ralnorex.cosmos.ui.loading.widget.MaskLoadingButton;
import ua.ralnorex.cosmos.ui.loading.widget.base.BindingAdapterKt;
import ua.ralnorex.cosmos.ui.onboarding.steps.terms.presentation.OnboardingTermsViewModel;
import ua.ralnorex.cosmos.ui.onboarding.steps.terms.presentation.TermsUiModel;
import ua.ralnorex.cosmos.ui.onboarding.view.BaseOnboardingViewModel;

public class OnboardingTermsBindingImpl extends OnboardingTermsBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots: tagged views 0–4, the step header included inside view 1 at 5, the progress
        // component included in the root view at 6, and the recycler at 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(
            0, new String[]{"progress_component"}, new int[]{6}, new int[]{R.layout.progress_component});
        sIncludes.setIncludes(
            1, new String[]{"onboarding_step_header"}, new int[]{5}, new int[]{R.layout.onboarding_step_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.terms_recycler, 7);
    }

    // views
    private final FrameLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback2;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Bit meanings: 0x1 progress component changed, 0x2 loading LiveData changed, 0x4 step
        // header changed, 0x8 new ui model, 0x10 new view model, 0x20 full invalidation.
        TermsUiModel uiModel = this.uiModel;
        // Here the view model is used only through its BaseOnboardingViewModel type, for its
        // loading LiveData and for the header.
        BaseOnboardingViewModel viewModel = this.viewModel;
        int contentVisibility = 0;
        Boolean viewModelShowLoadingValue = null;
        String uiModelDescription = null;
        String uiModelTitle = null;
        boolean uiModelButtonEnabled = false;

        // 0x28 means a new ui model or invalidation. With a null ui model, the texts are set to
        // null and the button is disabled.
        if ((dirtyFlags & 0x28L) != 0 && uiModel != null) {
            uiModelDescription = uiModel.getDescription();
            uiModelTitle = uiModel.getTitle();
            uiModelButtonEnabled = uiModel.getCanNextClick();
        }
        // The button text resource is fixed, so it is only resolved on a full invalidation.
        int buttonTextRes = (dirtyFlags & 0x20L) != 0 ? R.string.onboarding_button_text : 0;
        // 0x32 means a new view model, a loading change or invalidation. Example: setViewModel
        // alone gives 0x10, which passes 0x32 and 0x30 but not 0x28. The texts stay as they are,
        // while loading and the header are updated.
        if ((dirtyFlags & 0x32L) != 0) {
            LiveData showLoading = null;
            if (viewModel != null) {
                showLoading = viewModel.getShowLoading();
            }
            // Id 1 sends this LiveData's changes to onChangeShowLoading.
            updateLiveDataRegistration(1, showLoading);

            // The boxed value is kept, possibly null, because the progress component receives it
            // unconverted.
            if (showLoading != null) {
                viewModelShowLoadingValue = (Boolean) showLoading.getValue();
            }

            // null unboxes to false, so the content stays visible until loading is set to true.
            boolean viewModelShowLoading = ViewDataBinding.safeUnbox(viewModelShowLoadingValue);
            if((dirtyFlags & 0x32L) != 0) {
                if(viewModelShowLoading) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // the content is hidden while loading
            contentVisibility = viewModelShowLoading ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x28L) != 0) {
            BindingAdapterKt.setButtonEnabled(this.actionButton, uiModelButtonEnabled);
            TextViewBindingAdapter.setText(this.descriptionText, uiModelDescription);
            TextViewBindingAdapter.setText(this.titleText, uiModelTitle);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            BindingAdapterKt.setButtonText(this.actionButton, buttonTextRes);
            // The listener is attached only once. It reads the ui model at click time, so
            // replacing the ui model needs no new listener.
            BindingAdapterKt.setButtonClickListener(this.actionButton, mCallback2);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.stepHeader.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The progress component gets the raw Boolean, while visibility uses the unboxed flag,
            // so a null value reaches the include as null.
            this.progressComponent.setLoading(viewModelShowLoadingValue);
            this.contentLayout.setVisibility(contentVisibility);
        }
        // These run after the variables above have been pushed into the includes, so the includes
        // bind in the same pass.
        executeBindingsOn(stepHeader);
        executeBindingsOn(progressComponent);
    }

    public OnboardingTermsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OnboardingTermsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves observer ids 0–2 for onFieldChange.
        super(bindingComponent, root, 3
            , (MaskLoadingButton) bindings[4]
            , (TextView) bindings[3]
            , (OnboardingStepHeaderBinding) bindings[5]
            , (ProgressComponentBinding) bindings[6]
            , (RecyclerView) bindings[7]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[2]
            );
        this.actionButton.setTag(null);
        this.descriptionText.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.stepHeader);
        setContainedBinding(this.progressComponent);
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // The click callback has to exist before this first full bind, because bit 0x20 attaches
        // it to the button.
        invalidateAll();
    }

    /**
     * Setting only 0x20 covers every read, since each mask includes it; both includes are
     * invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20L;
        }
        stepHeader.invalidateAll();
        progressComponent.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this binding or either include has dirty bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (stepHeader.hasPendingBindings()) {
            return true;
        }
        if (progressComponent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * BR.uiModel and BR.viewModel go to their setters; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.uiModel == variableId) {
            setUiModel((TermsUiModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((OnboardingTermsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 makes the next pass re-read the title, description and button state; a null ui model
     * clears them.
     */
    @Override
    public void setUiModel(TermsUiModel UiModel) {
        this.uiModel = UiModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.uiModel);
        super.requestRebind();
    }
    /**
     * Bit 0x10 re-reads the loading LiveData and sends the view model to the header again.
     */
    @Override
    public void setViewModel(OnboardingTermsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Ids follow registration: 0 progress component, 1 loading LiveData, 2 step header. Only
     * BR._all changes set a bit and return true.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressComponent((ProgressComponentBinding) object, fieldId);
            case 1 :
                return onChangeShowLoading((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeStepHeader((OnboardingStepHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressComponent(ProgressComponentBinding progressComponent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowLoading(MutableLiveData showLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStepHeader(OnboardingStepHeaderBinding stepHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passes the owner to both includes so their observers share this lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner)
    {
        super.setLifecycleOwner(lifecycleOwner);
        stepHeader.setLifecycleOwner(lifecycleOwner);
        progressComponent.setLifecycleOwner(lifecycleOwner);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Reads the ui model when the click happens. A null ui model or a null continue action
        // makes the click do nothing.
        TermsUiModel uiModel = this.uiModel;
        if (uiModel != null) {
            Function0 uiModelOnClick = uiModel.getOnContinueClick();
            if (uiModelOnClick != null) {
                uiModelOnClick.invoke();
            }
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
