/*
 * Binds the onboarding address screen to an OnboardingAddressViewModel. A loading LiveData
 * switches between a progress bar and the content container. An automatic-mode LiveData switches
 * between the auto-search layout and the enter-manually layout, both included. Pending work is
 * kept as bits in mDirtyFlags, which are set by setViewModel, invalidateAll and the listeners
 * routed through onFieldChange. Each requestRebind leads the framework to run executeBindings,
 * which takes and clears those bits and updates only the views whose masks they hit. The three
 * included bindings share this binding's lifecycle owner, invalidation and pending state, and are
 * executed at the end of every pass.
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

import ua.ralnorex.cosmos.ui.onboarding.steps.address.OnboardingAddressViewModel;
import ua.ralnorex.cosmos.ui.onboarding.steps.address.model.AutoSearchComponentModel;
import ua.ralnorex.cosmos.ui.onboarding.steps.address.model.EnterManuallyComponentModel;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class OnboardingAddressBindingImpl extends OnboardingAddressBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Seven binding slots in all: the three included layouts take slots 4, 5 and 6 and are
        // placed inside the view in slot 2, the ConstraintLayout that becomes mboundView1.
        sIncludes.setIncludes(2,
            new String[] {"onboarding_step_header", "auto_search_layout", "enter_manually_layout"},
            new int[] {4, 5, 6},
            new int[] {R.layout.onboarding_step_header,
                R.layout.auto_search_layout,
                R.layout.enter_manually_layout});
        // No view is located by ID alone; every slot comes from a binding tag or an include.
        sViewsWithIds = null;
    }

    private final FrameLayout mboundView0;
    private final ConstraintLayout mboundView1;

    /**
     * Bits of pending work: 0x1 loading LiveData, 0x2 automatic-mode LiveData, 0x4, 0x8 and 0x10
     * the auto-search, header and manual-entry includes, 0x20 a new view model, 0x40 a full
     * invalidation. Starting at -1 marks every bit dirty until the constructor's invalidateAll
     * replaces it with 0x40.
     */
    private long mDirtyFlags = -1L;

    public OnboardingAddressBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree and fills a seven-element array by slot index,
        // which the private constructor then casts into typed fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OnboardingAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, matching cases 0 to 4 of onFieldChange.
        super(bindingComponent, root, 5
            , (AutoSearchLayoutBinding) bindings[5]
            , (EnterManuallyLayoutBinding) bindings[6]
            , (OnboardingStepHeaderBinding) bindings[4]
            , (CosmosProgressBar) bindings[1]
            , (TextView) bindings[3]
            );
        this.setContainedBinding(includeAutoSearch);
        this.setContainedBinding(includeEnterManually);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[2];
        this.mboundView1.setTag(null);
        this.setContainedBinding(includeStepHeader);
        this.progressBar.setTag(null);
        this.messageView.setTag(null);
        this.setRootTag(root);
        // Forces a first complete pass; without it the message text, which only a full
        // invalidation binds, would never be applied.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // Own flags are read under the same lock the writers use; after that, a pending
                // included binding also counts as pending here.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
        if (includeStepHeader.hasPendingBindings()) {
            return true;
        }
        if (includeAutoSearch.hasPendingBindings()) {
            return true;
        }
        if (includeEnterManually.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask tested in executeBindings, so this one bit makes the
                // next pass rebind every view and re-register both LiveData values.
                mDirtyFlags = 64L;
        }
        includeStepHeader.invalidateAll();
        includeAutoSearch.invalidateAll();
        includeEnterManually.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the ones registered through updateLiveDataRegistration in
        // executeBindings, and 2 to 4 dispatch to the three includes; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeMutableData((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeLiveData((LiveData) object, fieldId);
            case 2 :
                return onChangeIncludeAutoSearch((AutoSearchLayoutBinding) object, fieldId);
            case 3 :
                return onChangeIncludeStepHeader((OnboardingStepHeaderBinding) object, fieldId);
            case 4 :
                return onChangeIncludeEnterManually((EnterManuallyLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMutableData(MutableLiveData MutableData, int fieldId) {
        // Only a whole-object BR._all notification marks the field dirty; a notification for a
        // single property id returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveData(LiveData LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeAutoSearch(AutoSearchLayoutBinding IncludeAutoSearch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeStepHeader(OnboardingStepHeaderBinding IncludeStepHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeEnterManually(EnterManuallyLayoutBinding IncludeEnterManually, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Included bindings receive the same owner so their LiveData observers follow the same
        // lifecycle.
        includeStepHeader.setLifecycleOwner(lifecycleOwner);
        includeAutoSearch.setLifecycleOwner(lifecycleOwner);
        includeEnterManually.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returning false tells the caller that the id names no variable of this layout.
        if (BR.viewModel == variableId) {
            setViewModel((OnboardingAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(OnboardingAddressViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 sits in the 0x60, 0x61 and 0x62 masks, so the next pass re-reads both LiveData
            // values from the new model, moves the observers over to them and hands the model to
            // the header.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset under the lock: changes that arrive while views are being updated set
        // fresh bits and request another pass instead of being lost.
        synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0L;
        }
        OnboardingAddressViewModel viewModel = mViewModel;
        long staticDirtyFlags = dirtyFlags & 0x40L;
        // The message resource is constant, so it is resolved only on a full invalidation;
        // otherwise the 0 is never used.
        int viewmodelError = staticDirtyFlags != 0L ? R.string.onboarding_address_message : 0;
        boolean showLoading = false;
        boolean contentVisible = false;
        boolean isAutomatic = false;
        boolean notAutomatic = false;
        EnterManuallyComponentModel viewModelEnterManuallyModel = null;
        AutoSearchComponentModel viewModelAutoSearchModel = null;

        if ((dirtyFlags & 0x63L) != 0L) {
                if ((dirtyFlags & 0x61L) != 0L) {
                        LiveData viewModelShowLoading = (viewModel != null) ? viewModel.getShowLoading() : null;
                        // Registering on field 0 observes the current LiveData and drops any
                        // earlier one; a later value change reaches onFieldChange case 0 and sets
                        // only 0x1, so the next pass skips the automatic-mode block.
                        updateLiveDataRegistration(0, viewModelShowLoading);
                        // safeUnbox turns a null model, null LiveData or null value into false, so
                        // with no view model the content is shown and the progress bar is hidden.
                        showLoading = ViewDataBinding.safeUnbox(viewModelShowLoading != null ? (Boolean) viewModelShowLoading.getValue() : null);
                        contentVisible = ViewDataBinding.safeUnbox(!showLoading);
                }
                if ((dirtyFlags & 0x62L) != 0L) {
                        LiveData viewModelIsAutomaticLiveData = (viewModel != null) ? viewModel.isAutomaticLiveData() : null;
                        updateLiveDataRegistration(1, viewModelIsAutomaticLiveData);
                        // A null or false value gives isAutomatic false and notAutomatic true,
                        // which shows manual entry and hides auto-search; true flips both.
                        isAutomatic = ViewDataBinding.safeUnbox(viewModelIsAutomaticLiveData != null ? (Boolean) viewModelIsAutomaticLiveData.getValue() : null);
                        notAutomatic = ViewDataBinding.safeUnbox(!isAutomatic);
                }
                if ((dirtyFlags & 0x60L) != 0L && viewModel != null) {
                        viewModelEnterManuallyModel = viewModel.getEnterManuallyModel();
                        viewModelAutoSearchModel = viewModel.getAutoSearchModel();
                }
        }
        // the automatic search and the manual entry are shown alternately
        if ((dirtyFlags & 0x62L) != 0L) {
            BindingAdapterKt.setVisible(includeAutoSearch.getRoot(), isAutomatic);
            BindingAdapterKt.setVisible(includeEnterManually.getRoot(), notAutomatic);
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            // Passed only when the view model or everything changed; the header then schedules its
            // own work, which the executeBindingsOn calls below carry out.
            this.includeStepHeader.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            BindingAdapterKt.setVisible(this.mboundView1, contentVisible);
            BindingAdapterKt.setVisible(this.progressBar, showLoading);
        }
        if (staticDirtyFlags != 0L) {
            BindingAdapterKt.setTextResource(this.messageView, viewmodelError, null);
        }
        // Runs each include's pending bindings now, within this pass, rather than waiting for its
        // own scheduled rebind.
        ViewDataBinding.executeBindingsOn(this.includeStepHeader);
        ViewDataBinding.executeBindingsOn(this.includeAutoSearch);
        ViewDataBinding.executeBindingsOn(this.includeEnterManually);
    }
}
