/*
 * Locates four views of one layout by id and the ConstraintLayout root by its binding tag, and
 * binds no values. The first pass requested by the constructor only clears mDirtyFlags. After
 * that, hasPendingBindings returns false until the next invalidateAll.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ralmetro.android.R;

public class AccountStatusWarningItemBindingImpl extends AccountStatusWarningItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 1 to 4. Slot 0 is the root, the only view whose tag the constructor
        // clears.
        sViewsWithIds.put(R.id.tC, 1);
        sViewsWithIds.put(R.id.A6, 2);
        sViewsWithIds.put(R.id.tc, 3);
        sViewsWithIds.put(R.id.U7, 4);
    }

    private final ConstraintLayout rootLayout5;

    public AccountStatusWarningItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AccountStatusWarningItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base rootLayout is slot 2, which is distinct from the root stored in rootLayout5.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (MaterialTextView) bindings[4]
            , (ImageView) bindings[3]
            , (MaterialTextView) bindings[1]
            );
        this.rootLayout5 = (ConstraintLayout) bindings[0];
        this.rootLayout5.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        // Holds no variable, and every id is reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is applied, so clearing the flags is the whole pass. The lock matches the one
        // invalidateAll takes when it sets them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
