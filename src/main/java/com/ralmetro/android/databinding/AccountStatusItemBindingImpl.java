/*
 * Locates the eight views of one layout for the base binding. In the first binding pass it calls
 * bindImageFlag on iconLeft with true. Only the root and iconLeft come from binding tags, in slots
 * 0 and 1, so only their tags are cleared; the rest fill slots 2 to 8 by id. No variable exists,
 * so invalidateAll is the only way to repeat that call.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class AccountStatusItemBindingImpl extends AccountStatusItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.A6, 2);
        sViewsWithIds.put(R.id.tc, 3);
        sViewsWithIds.put(R.id.Nl, 4);
        sViewsWithIds.put(R.id.Pl, 5);
        sViewsWithIds.put(R.id.pE, 6);
        sViewsWithIds.put(R.id.U7, 7);
        sViewsWithIds.put(R.id.d8, 8);
    }

    private final ConstraintLayout rootLayout4;

    public AccountStatusItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AccountStatusItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base rootLayout is the ConstraintLayout in slot 2. The actual root in slot 0 is kept
        // separately as rootLayout4.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (MaterialTextView) bindings[7]
            , (View) bindings[8]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[4]
            , (MaterialTextView) bindings[5]
            , (ImageView) bindings[6]
            );
        this.iconLeft.setTag(null);
        this.rootLayout4 = (ConstraintLayout) bindings[0];
        this.rootLayout4.setTag(null);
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
        // Stores nothing and reports every id as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0 comes from invalidateAll. A pass that sees 0x1L makes the call, while a pass that
        // finds the flags already 0 does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapterKt.bindImageFlag(this.iconLeft, true);
        }
    }
    /**
     * Holds all bits only until the constructor's invalidateAll replaces them with 0x1L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
