/*
 * Binds a progress bar's visibility to a nullable loading flag. setLoading stores the flag, sets
 * bit 1 and schedules a rebind, and invalidateAll sets bit 2. executeBindings clears both under
 * the lock before passing the unboxed flag to setVisibleOrGone. The dialog content binding drives
 * it by calling setLoading with its confirmed value.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class ProgressComponentBindingImpl extends ProgressComponentBinding {

    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sparseIntArray = null;

    private long dirtyFlags;
    private final ConstraintLayout rootLayout;
    private final ProgressBar progressView;

    public ProgressComponentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots found by tag: the root ConstraintLayout at 0 and the ProgressBar at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, sparseIntArray));
    }

    private ProgressComponentBindingImpl(DataBindingComponent bindingComponent, View root,
                                         Object[] bindings) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressView = (ProgressBar) bindings[1];
        this.progressView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 drops a pending bit 1, but the mask 3 in executeBindings still matches,
            // so the current flag is applied anyway.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.loading == variableId) {
            setLoading((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setLoading(Boolean value) {
        this.loading = value;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.loading);
        // The rebind request is made after the lock is released, so it runs without holding this
        // binding's monitor.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean loading = this.loading;
        boolean aBoolean = false;

        if ((dirtyFlags & 3L) != 0L) {
            // A null flag unboxes to false; right after construction only bit 2 is set and loading
            // is null, so setVisibleOrGone receives false.
            aBoolean = ViewDataBinding.safeUnbox(loading);
        }
        if ((dirtyFlags & 3L) != 0L) {
            BindingAdapterKt.setVisibleOrGone(this.progressView, aBoolean);
        }
    }

}
