/*
 * Binds a layout whose root is the bottom navigation view itself, with no variables and nothing to
 * write. mapBindings finds one view in slot 0, which becomes both the root and the public field.
 * invalidateAll and executeBindings only set and clear one dirty bit.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class BottomNavigationLayoutBindingImpl extends BottomNavigationLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public BottomNavigationLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count is 1 because the root is the only view this binding holds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private BottomNavigationLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is both the root and the navigation view, so its binding tag is cleared here and
        // setRootTag then tags it as the root.
        super(bindingComponent, root, 0, (BottomNavigationView) bindings[0]);
        this.bottomNavigationView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, because this layout has no other bits to keep.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, here only 0x1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no bindings to apply; zeroing the mask is what lets hasPendingBindings return
        // false afterwards.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
