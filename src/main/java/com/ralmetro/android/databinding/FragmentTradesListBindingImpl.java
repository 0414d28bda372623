/*
 * Binds the trades-list layout to two nullable Boolean variables, loading and empty. setLoading
 * and setEmpty store the value, set a dirty bit and request a rebind. executeBindings then shows
 * the RecyclerView only when neither value is true, and passes loading on to the progress
 * component. The three included bindings follow this binding's invalidation, pending check and
 * lifecycle owner, and run their own bindings at the end of each pass.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;

public class FragmentTradesListBindingImpl extends FragmentTradesListBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"layout_task_progress_bar", "empty_portfolio_section", "progress_component"}, new int[]{2, 3, 4}, new int[]{com.ralmetro.android.R.layout.layout_task_progress_bar, com.ralmetro.android.R.layout.empty_portfolio_section, com.ralmetro.android.R.layout.progress_component});
        sViewsWithIds = null;
    }
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    private final com.ralmetro.android.databinding.ProgressComponentBinding progressComponent;

    public FragmentTradesListBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTradesListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the ids handled in onFieldChange: 0 for the task progress
        // bar and 1 for the empty-portfolio section; the progress component has no local field id.
        super(bindingComponent, root, 2
            , (com.ralmetro.android.databinding.LayoutTaskProgressBarBinding) bindings[2]
            , (com.ralmetro.android.databinding.EmptyPortfolioSectionBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Kept in a private field and fed the loading value in executeBindings.
        this.progressComponent = (com.ralmetro.android.databinding.ProgressComponentBinding) bindings[4];
        setContainedBinding(progressComponent);
        this.tradesList.setTag(null);
        setContainedBinding(taskProgressBar);
        setContainedBinding(emptyPortfolio);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidation bit. Both masks in executeBindings (0x1c and 0x14)
                // include it, so the next pass recomputes list visibility and resends the loading
                // value.
                mDirtyFlags = 0x10L;
        }
        taskProgressBar.invalidateAll();
        emptyPortfolio.invalidateAll();
        progressComponent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (taskProgressBar.hasPendingBindings()) {
            return true;
        }
        if (emptyPortfolio.hasPendingBindings()) {
            return true;
        }
        if (progressComponent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        taskProgressBar.setLifecycleOwner(lifecycleOwner);
        emptyPortfolio.setLifecycleOwner(lifecycleOwner);
        progressComponent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts BR.loading and BR.empty; any other id returns false, and a non-Boolean value
        // fails the cast.
        if (BR.loading == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (BR.empty == variableId) {
            setEmpty((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(@androidx.annotation.Nullable Boolean Loading) {
        this.mShowLoading = Loading;
        synchronized(this) {
            // Bit 0x4 lies in both 0x1c and 0x14, so a loading change updates the list visibility
            // and the progress component.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }
    @Override
    public void setEmpty(@androidx.annotation.Nullable Boolean Empty) {
        this.mShowEmpty = Empty;
        synchronized(this) {
            // Bit 0x8 lies only in 0x1c, so an empty change updates the list visibility but does
            // not resend loading to the progress component.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.empty);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTaskProgressBar((com.ralmetro.android.databinding.LayoutTaskProgressBarBinding) object, fieldId);
            case 1 :
                return onChangeEmptyPortfolio((com.ralmetro.android.databinding.EmptyPortfolioSectionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTaskProgressBar(com.ralmetro.android.databinding.LayoutTaskProgressBarBinding TaskProgressBar, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit. Bits 0x1 and 0x2 sit outside the
        // masks executeBindings tests, so they only affect hasPendingBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyPortfolio(com.ralmetro.android.databinding.EmptyPortfolioSectionBinding EmptyPortfolio, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes during the pass set new bits for a
            // later one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showLoading = mShowLoading;
        java.lang.Boolean showEmpty = mShowEmpty;
        long loadingOrEmptyDirty = dirtyFlags & 0x1cL;
        boolean tradesListVisible = false;
        boolean notLoading;

        if (loadingOrEmptyDirty != 0) {
                // safeUnbox maps a null loading value to false, so an unset value counts as not
                // loading.
                boolean loading = androidx.databinding.ViewDataBinding.safeUnbox(showLoading);
                // read !showLoading
                notLoading = !loading;
            if(loadingOrEmptyDirty != 0) {
                if(!loading) {
                        // Bit 0x40 records not loading, and it is the only case in which showEmpty
                        // is read below; 0x20 records loading.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        else {
            notLoading = false;
        }
        // showEmpty is only read while not loading
        boolean notEmpty = (dirtyFlags & 0x40L) != 0 ? !androidx.databinding.ViewDataBinding.safeUnbox(showEmpty) : false;
        long visibilityDirty = dirtyFlags & 0x1cL;
        // The list is visible only when not loading and not empty. Example: loading false and
        // empty null give notLoading true and notEmpty true, so the list shows; loading true
        // leaves tradesListVisible false without reading empty.
        if (visibilityDirty != 0 && notLoading) {
                tradesListVisible = notEmpty;
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // Passes the raw Boolean, null included, rather than the unboxed value.
                progressComponent.setLoading(showLoading);
        }
        if (visibilityDirty != 0) {
                ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.tradesList, tradesListVisible);
        }
        // Included bindings run their own pending bindings after this binding's writes.
        executeBindingsOn(taskProgressBar);
        executeBindingsOn(emptyPortfolio);
        executeBindingsOn(progressComponent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): taskProgressBar
        flag 1 (0x2L): emptyPortfolio
        flag 2 (0x4L): showLoading
        flag 3 (0x8L): showEmpty
        flag 4 (0x10L): null
        flag 5 (0x20L): showLoading
        flag 6 (0x40L): !showLoading
    flag mapping end*/
}
