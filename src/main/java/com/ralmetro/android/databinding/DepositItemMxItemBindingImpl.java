/*
 * Binds the list item layout, which has no variables. mapBindings fills a three-slot array with
 * the root and two texts found by id, and the constructor passes them to the base class.
 * mDirtyFlags exists only so that hasPendingBindings and invalidateAll follow the framework's
 * protocol, and executeBindings has nothing to apply, so it just clears the word.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public class DepositItemMxItemBindingImpl extends DepositItemMxItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The two text views found by these ids go into slots 1 and 2, and slot 0 is the root.
        sViewsWithIds.put(R.id.wJ, 1);
        sViewsWithIds.put(R.id.xJ, 2);
    }

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 1, and any
     * nonzero value makes hasPendingBindings true.
     */
    private long mDirtyFlags = -1L;

    public DepositItemMxItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DepositItemMxItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        // Only the root's layout tag is cleared; the texts found by id get no such call.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
            requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
