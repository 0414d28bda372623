/*
 * Connects a header layout's views to its binding object and, once per full invalidation, applies
 * a fixed color filter to one icon and a text to one text view. The constructor has mapBindings
 * fill a 16-slot array, then hands the slots to the superclass. Slots 3 to 15 are found through
 * the static id table and slots 0 to 2 by view tag. invalidateAll sets the only dirty bit and
 * schedules a rebind. executeBindings later reads and clears that bit under the lock and pushes
 * values to the views. The layout has no variables, so invalidateAll is the only call that marks
 * this binding dirty.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class PositionsInstrumentHeaderBindingImpl extends PositionsInstrumentHeaderBinding {

    private static final IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to slots in the bindings array; slots 0 to 2 have no entry, so mapBindings
     * finds those three views by tag instead.
     */
    private static final SparseIntArray sparseIntArray;

    static {
        sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.d8, 3);
        sparseIntArray.put(R.id.Bp, 4);
        sparseIntArray.put(R.id.ai, 5);
        sparseIntArray.put(R.id.Ml, 6);
        sparseIntArray.put(R.id.xe, 7);
        sparseIntArray.put(R.id.ui, 8);
        sparseIntArray.put(R.id.Ii, 9);
        sparseIntArray.put(R.id.he, 10);
        sparseIntArray.put(R.id.tH, 11);
        sparseIntArray.put(R.id.cq, 12);
        sparseIntArray.put(R.id.x9, 13);
        sparseIntArray.put(R.id.y9, 14);
        sparseIntArray.put(R.id.z7, 15);
    }

    private long dirtyFlags;

    public PositionsInstrumentHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, sparseIntArray));
    }

    private PositionsInstrumentHeaderBindingImpl(DataBindingComponent bindingComponent,
                                                 View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[15], (View) bindings[3],
                (TextView) bindings[13], (TextView) bindings[14], (ImageView) bindings[10],
                (ImageView) bindings[1], (ImageView) bindings[7], (LinearLayout) bindings[5],
                (ConstraintLayout) bindings[8], (LinearLayout) bindings[9], (MaterialTextView) bindings[6],
                (ConstraintLayout) bindings[4], (TextView) bindings[12], (LinearLayout) bindings[0],
                (TextView) bindings[2], (TextView) bindings[11]);
        // Starts with every bit set, but invalidateAll at the end of the constructor overwrites it
        // with 1.
        this.dirtyFlags = -1L;
        // Clears the binding tags on these views once mapping has finished.
        this.iconThird.setTag(null);
        this.rowThird.setTag(null);
        this.textFourth.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        int s1 = 0;
        // Only invalidateAll sets bit 1, so this block and the next run on the first pass after
        // construction and after each later invalidateAll.
        if ((dirtyFlags & 1L) != 0L) {
            s1 = R.string.SK;
        }

        if ((dirtyFlags & 1L) != 0L) {
            BindingAdapterKt.setImageColorFilter(this.iconThird, true);
            BindingAdapterKt.setLocalizedTextWithArgs(this.textFourth, s1, null, null, null, null);
        }
    }

}
