/*
 * Binds the onboarding success screen. The constructor finds twelve views (slots 0–11), passes
 * them to the base class and schedules a first bind. invalidateAll sets dirty bit 0x2, and
 * executeBindings consumes it by enabling the loading button and applying fixed string resources
 * to it and to four text views. setViewModel stores the view model, but executeBindings never
 * reads it, so the screen's text depends only on the resource ids.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class OnboardingSuccessBindingImpl extends OnboardingSuccessBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slot indices. Slots 7–11 are found by id, while slots 0–6 are located by
     * their binding tags and have those tags cleared below.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tj, 7);
        sViewsWithIds.put(R.id.Jf, 8);
        sViewsWithIds.put(R.id.ct, 9);
        sViewsWithIds.put(R.id.um, 10);
        sViewsWithIds.put(R.id.og, 11);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OnboardingSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private OnboardingSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast to widget types in base-constructor order, not index order. Slot 7 is an
        // included layout: it is wrapped with ListPlaceholderBinding.bind only when the view was
        // found, otherwise null is passed.
        super(bindingComponent, root, 0
            , (ua.ralnorex.cosmos.ui.loading.widget.MaskLoadingButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , bindings[7] != null ? com.ralmetro.android.databinding.ListPlaceholderBinding.bind((android.view.View) bindings[7]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears tags only on the tag-located slots 6, 0, 4, 2, 1, 5 and 3.
        this.loadingButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.footerLayout.setTag(null);
        this.title.setTag(null);
        this.txtT.setTag(null);
        this.txtTp.setTag(null);
        this.txtTp2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones field initializer becomes exactly 0x2
                // when the constructor calls this.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel_DO == variableId) {
            setViewModel((ua.ralnorex.cosmos.ui.onboarding.steps.success.OnboardingSuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ua.ralnorex.cosmos.ui.onboarding.steps.success.OnboardingSuccessViewModel ViewModel) {
        // Stores the reference only. No dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so an invalidateAll arriving after
            // this point schedules a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelActionBtnTitleRid = 0;
        int viewModelRecommendedT = 0;
        int viewModelTitleRid = 0;
        int viewModelRecommendedTp = 0;
        int viewModelRecommendedTp2 = 0;

        // Example: right after construction the flags are 0x2, so 0x2 & 0x2 != 0 and the five ids
        // load. With flags 0 both blocks are skipped, so the zero defaults never reach a view.
        if ((dirtyFlags & 0x2L) != 0) {
            viewModelActionBtnTitleRid = R.string.Tc;
            viewModelRecommendedT = R.string.SN;
            viewModelTitleRid = R.string.RN;
            viewModelRecommendedTp = R.string.QN;
            viewModelRecommendedTp2 = R.string.QL;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            ua.ralnorex.cosmos.ui.loading.widget.base.BindingAdapterKt.bindLayoutEnabled(this.loadingButton, true);
            ua.ralnorex.cosmos.ui.loading.widget.base.BindingAdapterKt.bindShowingText(this.loadingButton, viewModelActionBtnTitleRid);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.title, viewModelTitleRid, null, null, null, null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.txtT, viewModelRecommendedT, null, null, null, null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.txtTp, viewModelRecommendedTp, null, null, null, null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.txtTp2, viewModelRecommendedTp2, null, null, null, null);
        }
    }
    // pending rebind bits; starts fully dirty
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
