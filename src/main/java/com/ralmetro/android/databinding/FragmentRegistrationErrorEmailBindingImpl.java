/*
 * Binds the email-error layout, which has no variables and no observed fields, so this class only
 * maps the root and the errorMessage view and tracks one pending bit. The constructor maps two
 * slots, and invalidateAll sets bit 0x1 and requests a rebind. executeBindings evaluates nothing
 * and just clears that bit.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public class FragmentRegistrationErrorEmailBindingImpl extends FragmentRegistrationErrorEmailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // errorMessage has an id but no expression, so it is mapped to slot 1, while the root
        // takes slot 0.
        sViewsWithIds.put(R.id.error_message, 1);
    }
    private final FrameLayout rootFrame;
    private long dirtyFlags;


    public FragmentRegistrationErrorEmailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentRegistrationErrorEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The observed-field count is 0, which is why onFieldChange below never has a slot to
        // handle.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.dirtyFlags = -1L;
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no change notification ever requests a rebind.
        return false;
    }





    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected void executeBindings() {
        // Clearing the flag is all that is needed, and it makes hasPendingBindings return false
        // afterwards.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
