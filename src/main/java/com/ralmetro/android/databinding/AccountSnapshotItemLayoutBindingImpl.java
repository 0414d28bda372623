/*
 * Locates the views of one layout for the base binding and accepts an AccountSnapshotItem under
 * BR.item, but applies nothing to any view. The LinearLayout root fills slot 0 through its binding
 * tag, and that tag is cleared. The other seven views fill slots 1 to 7 by id. executeBindings
 * only clears the dirty flags, so hasPendingBindings reports true from construction until the
 * first pass runs.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.trade.adapter.AccountSnapshotItem;

public class AccountSnapshotItemLayoutBindingImpl extends AccountSnapshotItemLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Pl, 1);
        sViewsWithIds.put(R.id.Dc, 2);
        sViewsWithIds.put(R.id.ef, 3);
        sViewsWithIds.put(R.id.AM, 4);
        sViewsWithIds.put(R.id.F0, 5);
        sViewsWithIds.put(R.id.G0, 6);
        sViewsWithIds.put(R.id.d8, 7);
    }
    private final LinearLayout rootLayout3;

    public AccountSnapshotItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AccountSnapshotItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here rootLayout is the ConstraintLayout in slot 5, not the LinearLayout root that
        // rootLayout3 holds.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[5]
            , (TextView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        this.rootLayout3 = (LinearLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1. No code in this class sets bit 0.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false. A null value passes the cast and is stored as-is.
        if (BR.item == variableId) {
            setItem((AccountSnapshotItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference, with no dirty bit, no notifyPropertyChanged and no requestRebind.
     * executeBindings never reads mItem, so the views do not change.
     */
    public void setItem(AccountSnapshotItem Item) {
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
