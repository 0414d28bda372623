/*
 * Holds typed references to the nineteen views of one inflated layout and binds no data to them.
 * The public constructor finds each view by id through a static id-to-slot table. The private
 * constructor casts every slot to its view type and passes them to the superclass. A rebind pass
 * does nothing but clear the dirty mask, so the only state here is that mask, which starts fully
 * set and drops to zero after the first pass.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.android.R;

public class FragmentTradeCloseBindingImpl extends FragmentTradeCloseBinding {

    /**
     * Null because no other layouts are included, so mapBindings resolves only plain views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills; slots 1 to 18 are
        // found through this table, and slot 0 has no entry in it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.instrumentIcon, 3);
        sViewsWithIds.put(R.id.instrumentLayout, 4);
        sViewsWithIds.put(R.id.instrumentName, 5);
        sViewsWithIds.put(R.id.infoIcon, 6);
        sViewsWithIds.put(R.id.amountInput, 7);
        sViewsWithIds.put(R.id.amountLayout, 8);
        sViewsWithIds.put(R.id.totalLabel, 9);
        sViewsWithIds.put(R.id.totalValue, 10);
        sViewsWithIds.put(R.id.detailsIcon, 11);
        sViewsWithIds.put(R.id.detailsLayout, 12);
        sViewsWithIds.put(R.id.detailsLabel, 13);
        sViewsWithIds.put(R.id.detailsValue, 14);
        sViewsWithIds.put(R.id.closeIcon, 15);
        sViewsWithIds.put(R.id.confirmButton, 16);
        sViewsWithIds.put(R.id.cancelButton, 17);
        sViewsWithIds.put(R.id.positionsList, 18);
    }

    // Bit set of pending changes; every bit starts dirty.
    private long mDirtyFlags = -1L;

    public FragmentTradeCloseBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size of 19 covers the eighteen table slots plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentTradeCloseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means this class registers no observable slot for
        // onFieldChange to report on.
        super(bindingComponent, root, 0
            , (ImageView) bindings[15]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[6]
            , (Button) bindings[16]
            , (ConstraintLayout) bindings[12]
            , (ImageView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (Button) bindings[17]
            , (ConstraintLayout) bindings[8]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (EditText) bindings[7]
            , (RecyclerView) bindings[18]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            );
        // Clears the tag that let mapBindings locate this view, then tags the root with this
        // binding before the first pass is scheduled.
        this.summaryLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value would serve here, because executeBindings tests no bits and
                // only resets the mask.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so there is never a field change to react to.
        return false;
    }
    @Override
    protected void executeBindings() {
        // Nothing is bound from data, so a pass only resets the mask, and hasPendingBindings then
        // reports false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
