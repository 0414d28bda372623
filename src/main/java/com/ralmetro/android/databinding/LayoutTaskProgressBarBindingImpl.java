/*
 * Concrete binding for the four-step progress layout. Every view except the root is found by id,
 * placed in the slot the id table assigns, and handed to the superclass in field order. There are
 * no variables, so the only bind pass just clears the dirty flag.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public class LayoutTaskProgressBarBindingImpl extends LayoutTaskProgressBarBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Nine ids fill slots 1 to 9: slot 1 is the track, even slots 2, 4, 6 and 8 are icons, and
        // odd slots 3, 5, 7 and 9 are labels.
        sViewsWithIds.put(R.id.sM, 1);
        sViewsWithIds.put(R.id.Ng, 2);
        sViewsWithIds.put(R.id.OK, 3);
        sViewsWithIds.put(R.id.Og, 4);
        sViewsWithIds.put(R.id.PK, 5);
        sViewsWithIds.put(R.id.Pg, 6);
        sViewsWithIds.put(R.id.QK, 7);
        sViewsWithIds.put(R.id.Qg, 8);
        sViewsWithIds.put(R.id.RK, 9);
    }
    // views
    private final ConstraintLayout mboundView0;

    public LayoutTaskProgressBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root at 0 plus the nine views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutTaskProgressBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are reordered from slot order to field order, so the icons come from slots 2,
        // 4, 6 and 8 and the labels from 3, 5, 7 and 9.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (ImageView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (View) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit only marks that a first pass is pending.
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
        boolean variableSet = true;
        // Returns true for any id but stores nothing.
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; after it hasPendingBindings is false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
