/*
 * Binds the password-error layout, whose only mapped view is its root RecyclerView. With no
 * includes, ids or variables, mapBindings fills a single slot, and the class keeps only a pending
 * bit for the initial rebind.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentRegistrationErrorPasswordBindingImpl extends FragmentRegistrationErrorPasswordBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null because the lone root view needs no id mapping and hosts no
        // includes.
        sViewsWithIds = null;
    }
    private long dirtyFlags;


    public FragmentRegistrationErrorPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentRegistrationErrorPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[0]
            );
        this.dirtyFlags = -1L;
        // Clears the tag used during mapping, and then setRootTag records this binding on that
        // same root view.
        this.errorList.setTag(null);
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
            // Setting 0x1 makes hasPendingBindings true until executeBindings resets the flag to
            // 0.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }





    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports success for any id although there is no variable to hold the value.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected void executeBindings() {
        // Nothing is evaluated here, and clearing the flag ends the pending state.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
