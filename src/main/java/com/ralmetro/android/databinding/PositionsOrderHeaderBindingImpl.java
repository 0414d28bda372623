/*
 * Binds a header layout's views and applies one color filter to a single icon each time the
 * binding is fully invalidated. mapBindings fills a 14-slot array, finding slots 2 to 13 through
 * the static id table and slots 0 and 1 by tag. The constructor then casts each slot to the type
 * the matching superclass parameter expects. There are no variables, so executeBindings acts only
 * on the bit set by invalidateAll.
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

public class PositionsOrderHeaderBindingImpl extends PositionsOrderHeaderBinding  {

    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sparseIntArray;

    static {
        // Twelve ids map to slots 2 through 13; slots 0 and 1 belong to the two views whose tags
        // are cleared in the constructor.
        sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.d8, 2);
        sparseIntArray.put(R.id.Bp, 3);
        sparseIntArray.put(R.id.ai, 4);
        sparseIntArray.put(R.id.Ml, 5);
        sparseIntArray.put(R.id.xe, 6);
        sparseIntArray.put(R.id.ui, 7);
        sparseIntArray.put(R.id.Ii, 8);
        sparseIntArray.put(R.id.UG, 9);
        sparseIntArray.put(R.id.he, 10);
        sparseIntArray.put(R.id.x9, 11);
        sparseIntArray.put(R.id.y9, 12);
        sparseIntArray.put(R.id.z7, 13);
    }

    private long dirtyFlags;

    public PositionsOrderHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, sparseIntArray));
    }

    private PositionsOrderHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
                                            Object[] items) {
        // For example, items[1] becomes iconSecond and items[0] becomes footerLinearLayout;
        // reordering these casts would assign views to the wrong fields or throw
        // ClassCastException.
        super(bindingComponent, root, 0, (ImageView) items[13], (View) items[2], (TextView) items[11],
                (TextView) items[12], (ImageView) items[10], (ImageView) items[1], (ImageView) items[6],
                (LinearLayout) items[4], (ConstraintLayout) items[7], (LinearLayout) items[8],
                (MaterialTextView) items[5], (ConstraintLayout) items[3], (LinearLayout) items[0],
                (TextView) items[9]);
        // Every bit is set first, but invalidateAll below replaces the value with 1.
        this.dirtyFlags = -1L;
        this.iconSecond.setTag(null);
        this.footerLinearLayout.setTag(null);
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

        // Runs on the first pass and after each invalidateAll, since no other call sets bit 1.
        if ((dirtyFlags & 1L) != 0L) {
            BindingAdapterKt.setImageColorFilter(this.iconSecond, true);
        }
    }
}
