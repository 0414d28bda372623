/*
 * Connects a layout whose root is itself a RecyclerView. mapBindings yields a one-slot array, and
 * the root in slot 0 becomes recyclerView. The constructor clears its tag and calls invalidateAll.
 * There are no variables, observed fields or expressions, so executeBindings only clears dirty bit
 * 1.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentDesignOptionsBindingImpl
        extends FragmentDesignOptionsBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Both maps are null because the root is the sole bound view and contains no includes.
     */
    private static final SparseIntArray viewIdMap = null;

    private long dirtyFlags = -1L;

    public FragmentDesignOptionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        1,
                        includedLayouts,
                        viewIdMap
                ));
    }

    private FragmentDesignOptionsBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] parts) {
        super(
                bindingComponent,
                root,
                0,
                (RecyclerView) parts[0]
        );

        // The root's binding tag is cleared once its reference sits in recyclerView.
        recyclerView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }

        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }

        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and keeps nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags makes hasPendingBindings return false until the next invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0;
        }

    }
}
