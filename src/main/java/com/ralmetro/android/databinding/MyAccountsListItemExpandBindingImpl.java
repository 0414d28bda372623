/*
 * Connects an expandable accounts row to its views. mapBindings fills a 7-slot array, the
 * constructor hands the slots to the base class, and setVariable stores the row data under
 * BR.item. executeBindings writes nothing to the views and only clears mDirtyFlags. Invalidation
 * and pending checks therefore keep working for the framework, while the views keep whatever
 * callers put in them.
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

import com.google.android.material.textview.MaterialTextView;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.myaccounts.adapter.MyAccountsListItemExpand;

public class MyAccountsListItemExpandBindingImpl extends MyAccountsListItemExpandBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids to slots 1 to 6. Slot 0 is the outer view, the one whose binding tag the
     * constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.d8, 1);
        sViewsWithIds.put(R.id.Pl, 2);
        sViewsWithIds.put(R.id.iq, 3);
        sViewsWithIds.put(R.id.F0, 4);
        sViewsWithIds.put(R.id.G0, 5);
        sViewsWithIds.put(R.id.pending_bonus_layout, 6);
    }
    private long mDirtyFlags = -1L;

    public MyAccountsListItemExpandBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MyAccountsListItemExpandBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // bindings[0], the outermost view, goes into container, while the field named root
        // receives bindings[4].
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[4]
                , (TextView) bindings[5]
                , (ImageView) bindings[1]
                , (MaterialTextView) bindings[2]
                , (MaterialTextView) bindings[3]
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[6]
        );
        this.container.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and schedules a pass, which here only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The data arrives under BR.item and is stored by setExpand; any other id returns false.
        if (BR.item == variableId) {
            setExpand((MyAccountsListItemExpand) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setExpand(MyAccountsListItemExpand Expand) {
        // Stores the reference only; it sets no dirty bit and requests no rebind.
        this.mExpand = Expand;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Nothing in this layout is bound; only the dirty flags are cleared.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
