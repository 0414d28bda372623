/*
 * Concrete placeholder binding. There is no id table, so mapBindings records only the root in a
 * one-slot array, and the constructor passes that root to the superclass as rootLayout. There are
 * no variables, so invalidateAll schedules a rebind that only clears the dirty flag.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemSingleRecommendedSearchPlaceholderBindingImpl extends ItemSingleRecommendedSearchPlaceholderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // A null table means no child view is collected by id; only the root is kept.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public ItemSingleRecommendedSearchPlaceholderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot, holding the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemSingleRecommendedSearchPlaceholderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0]);
        // Clears the root's plain tag before setRootTag links the root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, because invalidateAll sets
            // the flag to 1.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
