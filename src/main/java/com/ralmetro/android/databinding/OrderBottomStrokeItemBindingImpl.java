/*
 * Binds a layout that has only a root view and no variables or observables, so each pass just
 * clears the dirty flags.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class OrderBottomStrokeItemBindingImpl extends OrderBottomStrokeItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private final View mboundView0;

    public OrderBottomStrokeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot for the root view, with no includes and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private OrderBottomStrokeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id and stores nothing, as there are no variables to set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to bind; clearing the flags under the lock is what makes hasPendingBindings
     * report false afterwards.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
                dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
