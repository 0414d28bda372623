/*
 * Shows a Bet.Header as three labels, each set from a string-resource id in the header's Triple of
 * label keys. setHeader stores the header, sets dirty bit 0 and requests a rebind. executeBindings
 * takes and clears the flags and writes all three labels when either bit is set. It passes null
 * ids when the header or its Triple is null.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import kotlin.Triple;

import ua.gartevan.cosmos.ui.bet.adapter.Bet;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class BetListItemHeaderBindingImpl extends BetListItemHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds;

    static {
        // The two guidelines have no binding tag and are found by id, filling slots 4 and 5.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ab, 4);
        viewIds.put(R.id.Mt, 5);
    }

    // Bit 0: bound variable changed; bit 1: full rebind.
    private long dirtyFlags;

    public BetListItemHeaderBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, includedLayouts, viewIds));
    }

    private BetListItemHeaderBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 0 is the ConstraintLayout root; the tagged slots are 1 centerLabel, 2 leftLabel and
        // 3 rightLabel.
        super(component, root, 0, (Guideline) bindings[4], (TextView) bindings[2], (TextView) bindings[1], (ConstraintLayout) bindings[0], (Guideline) bindings[5], (TextView) bindings[3]);
        dirtyFlags = -1L;
        leftLabel.setTag(null);
        centerLabel.setTag(null);
        container.setTag(null);
        rightLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 requests a full rebind. It replaces bit 0, since either bit refreshes every
            // label.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int propertyId, Object value) {
        if (BR.item == propertyId) {
            // The cast throws ClassCastException if the value is not a Bet.Header.
            setHeader((Bet.Header) value);
            return true;
        }
        return false;
    }

    public void setHeader(Bet.Header header) {
        this.header = header;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object changedObject, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        Integer leftTemplate = null;
        Integer centerTemplate = null;
        Integer rightTemplate = null;

        synchronized (this) {
            // Clearing in the same synchronized block as the read keeps a header set mid-bind from
            // being lost.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        Bet.Header header = this.header;
        if ((flags & 3L) != 0L) {
            Triple<Integer, Integer, Integer> templates = null;
            if (header != null) {
                templates = header.getLabelKeys();
            }
            if (templates != null) {
                // The Triple order differs from the view names. The first key goes to centerLabel,
                // the second to leftLabel and the third to rightLabel, so keys (a, b, c) give
                // leftLabel b, centerLabel a and rightLabel c.
                rightTemplate = templates.getThird();
                centerTemplate = templates.getFirst();
                leftTemplate = templates.getSecond();
            }
        }

        if ((flags & 3L) != 0L) {
            BindingAdapterKt.setTextRes(this.leftLabel, leftTemplate, null);
            BindingAdapterKt.setTextRes(this.centerLabel, centerTemplate, null);
            BindingAdapterKt.setTextRes(this.rightLabel, rightTemplate, null);
        }
    }
}
