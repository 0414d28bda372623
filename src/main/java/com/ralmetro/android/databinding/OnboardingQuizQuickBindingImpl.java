/*
 * Binds the quick-quiz onboarding screen's views to its view model and switches between a content
 * container and a progress bar according to the view model's loading LiveData. setViewModel,
 * invalidateAll and onFieldChange each OR a bit into mDirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of those bits, clears them and updates only the views
 * whose bits are set. The included step header binding shares the lifecycle owner and is
 * invalidated together with this binding. It is handed the same view model and has its own
 * bindings run at the end of each pass.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.aries.ui.view.radius.RadiusTextView;
import com.fenvetro.dxmobile.cosmos.ui.custom.elements.CosmosProgressBar;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.onboarding.steps.quicklyquiz.OnboardingQuizQuickViewModel;
import ua.ralnorex.cosmos.ui.onboarding.view.BaseOnboardingViewModel;
import ua.ralnorex.cosmos.ui.onboarding.view.KeyboardRecyclerView;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class OnboardingQuizQuickBindingImpl extends OnboardingQuizQuickBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Bits of pending work: 0x1 loading LiveData changed, 0x2 step header changed, 0x4 view model
     * replaced, 0x8 full invalidation. Starting at -1 marks every bit dirty until the
     * constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    static {
        // Ten binding slots; the view in slot 1 hosts an included header layout, whose binding is
        // placed in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[]{"onboarding_step_header"},
                new int[]{4}, new int[]{R.layout.ad});
        // Views found by id rather than by binding tag go into slots 5 through 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wr, 5);
        sViewsWithIds.put(R.id.Xq, 6);
        sViewsWithIds.put(R.id.Wq, 7);
        sViewsWithIds.put(R.id.Yq, 8);
        sViewsWithIds.put(R.id.Vq, 9);
    }

    public OnboardingQuizQuickBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root,
                ViewDataBinding.mapBindings(dataBindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private OnboardingQuizQuickBindingImpl(DataBindingComponent dataBindingComponent, View root,
                                           Object[] objs) {
        // Two observable local fields: index 0 is the loading LiveData and index 1 is the step
        // header binding, matching the cases in onFieldChange.
        super(dataBindingComponent, root, 2

                ,

                (OnboardingStepHeaderBinding) objs[4]

                ,

                (RadiusTextView) objs[2]

                , (CosmosProgressBar) objs[3]

                ,

                (RadiusTextView) objs[9]

                ,

                (TextView) objs[7]

                ,

                (RadiusTextView) objs[6]

                ,

                (TextView) objs[8]

                ,

                (KeyboardRecyclerView) objs[5]

        );
        this.mboundView0 = (RelativeLayout) objs[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) objs[1];
        this.mboundView1.setTag(null);
        this.setContainedBinding(stepHeader);
        this.answerButton1.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Queues the first full bind pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the same lock that writers use; a header with pending work also
        // keeps this binding pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (stepHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs: the 0x8 bit alone makes executeBindings recompute
            // everything, since each mask it tests includes 0x8.
            mDirtyFlags = 8L;
        }
        // The header is invalidated too, so its views are refreshed in the same pass.
        stepHeader.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoadingData((MutableLiveData) object, fieldId);
            case 1:
                return onChangeStepHeader((OnboardingStepHeaderBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoadingData(MutableLiveData LoadingData, int fieldId) {
        // Only a whole-object change (BR._all) counts; any other field id is reported as
        // unhandled.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStepHeader(OnboardingStepHeaderBinding StepHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        stepHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false so the caller knows
        // nothing was set.
        if (BR.viewModel == variableId) {
            setViewModel((OnboardingQuizQuickViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OnboardingQuizQuickViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 makes the next pass re-read the loading LiveData and hand the model to the
            // header.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseOnboardingViewModel viewModel = this.mViewModel;
        boolean contentVisible = false;
        // The button label id is resolved only on full invalidation; otherwise it stays 0 and the
        // text block below is skipped.
        int answerButtonText = ((dirtyFlags & 0x8L) != 0) ? R.string.Nf0 : 0;
        boolean loadingVisible;
        // Mask 0xd covers the loading LiveData (0x1), a new view model (0x4) and full invalidation
        // (0x8).
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData showLoading;
            if (viewModel != null) {
                showLoading = viewModel.getShowLoading();
            } else {
                showLoading = null;
            }
            // Points local field 0 at the current LiveData, replacing any earlier registration, so
            // later value changes reach onChangeLoadingData.
            updateLiveDataRegistration(0, showLoading);
            // safeUnbox turns a missing LiveData or a null value into false, so with no view model
            // the progress bar is gone and the content is shown.
            loadingVisible = ViewDataBinding.safeUnbox(showLoading != null ? (Boolean) showLoading.getValue() : null);
            contentVisible = ViewDataBinding.safeUnbox(!loadingVisible);
        } else {
            loadingVisible = false;
        }
        if ((dirtyFlags & 0xdL) != 0) {

            BindingAdapterKt.setVisibleOrGone(this.mboundView1, contentVisible);

            BindingAdapterKt.setVisibleOrGone(this.progressBar, loadingVisible);
        }
        // Mask 0xc: the header gets the view model only when it was replaced or on full
        // invalidation.
        if ((dirtyFlags & 0xcL) != 0) {

            this.stepHeader.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.answerButton1, answerButtonText, null, null, null, null);
        }
        // Runs the header's own pending bindings after its view model is set, on every pass.
        ViewDataBinding.executeBindingsOn(stepHeader);
    }
}
