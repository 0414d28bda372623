/*
 * Binds the trading-view layout to a single nullable loading flag: while it is true the progress
 * bar shows and the TradingView is gone, otherwise the reverse. setLoading stores the value, sets
 * a dirty bit and requests a rebind. executeBindings applies the two visibilities only when that
 * bit or the full-invalidation bit is set, then runs the toolbar binding. The included toolbar
 * follows this binding's invalidation, pending check and lifecycle owner.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;

public class FragmentTradingViewBindingImpl extends FragmentTradingViewBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The toolbar include lands in slot 3 and the container, mapped by id, in slot 4 of the
        // five-slot array; the constructor casts those same slots.
        sIncludes.setIncludes(0, new String[]{"toolbar_section"}, new int[]{3}, new int[]{com.ralmetro.android.R.layout.toolbar_section});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralmetro.android.R.id.container, 4);
    }
    @androidx.annotation.NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.ProgressBar progressBar;

    public FragmentTradingViewBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTradingViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only the toolbar binding is observed, as id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.ralmetro.android.databinding.ToolbarSectionBinding) bindings[3]
            , (ua.gartevan.tradingview.TradingView) bindings[1]
            );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        setContainedBinding(toolbar);
        this.tradingView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit, part of the 0x6 mask, so the first pass sets
                // both visibilities.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.loading is accepted; other ids return false.
        if (BR.loading == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(@androidx.annotation.Nullable Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            // Bit 0x2 is in the 0x6 mask, so a new loading value reaches the views on the next
            // pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.ralmetro.android.databinding.ToolbarSectionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.ralmetro.android.databinding.ToolbarSectionBinding Toolbar, int fieldId) {
        // Only a whole-object toolbar change sets 0x1; that bit is outside 0x6, so it does not
        // touch the visibilities.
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
            // Snapshot and clear under the lock, so changes during the pass are kept for another.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = mLoading;
        boolean tradingViewVisible = false;
        boolean notLoading = false;
        boolean loadingValue = false;
        // The values are computed on every pass but written only when 0x6 bits are set. Example:
        // loading null gives loadingValue false and tradingViewVisible true, so the TradingView
        // shows and the progress bar hides.
        loadingValue = androidx.databinding.ViewDataBinding.safeUnbox(loading);
        notLoading = !loadingValue;
        tradingViewVisible = androidx.databinding.ViewDataBinding.safeUnbox(notLoading);

        if ((dirtyFlags & 0x6L) != 0) {
                ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.progressBar, loadingValue);
                ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.tradingView, tradingViewVisible);
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): loading
        flag 2 (0x4L): null
    flag mapping end*/
}
