/*
 * Maps a LinearLayout root and a title text, then reflects two variables on the root: period picks
 * a background drawable through a binding adapter, and checked drives the selected state. Each
 * setter stores its value, sets its own dirty bit, notifies observers and requests a rebind.
 * executeBindings tests those bits together with the full-refresh bit to decide which view calls
 * to repeat. label is stored but never reaches a view.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class FixedPeriodItemBindingImpl extends FixedPeriodItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title text takes slot 1; slot 0 is the root, so mapBindings is asked for 2 slots.
        sViewsWithIds.put(R.id.U7, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    private long dirtyFlags = -1L;
    public FixedPeriodItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FixedPeriodItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit and is part of both masks in executeBindings (0xa
                // and 0xc), so one pass after invalidateAll updates both the background and the
                // selection.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each branch casts to the variable's type, so a value of the wrong type throws
        // ClassCastException; unknown ids return false.
        if (BR.H == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (BR.x1 == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else if (BR.k == variableId) {
            setPeriod((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChecked(@Nullable Boolean checked) {
        this.checked = checked;
        synchronized(this) {
            // 0x2 marks only the selection step dirty.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.x1);
        super.requestRebind();
    }
    @Override
    public void setPeriod(@Nullable Integer period) {
        this.period = period;
        synchronized(this) {
            // 0x4 marks only the background step dirty.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.k);
        super.requestRebind();
    }

    /**
     * Sets no dirty bit and requests no rebind, because no view reads label.
     */
    public void setLabel(@Nullable String label) {
        this.label = label;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads the fields once into locals so both steps use one snapshot even if a setter runs
        // during the pass.
        java.lang.Boolean checked = this.checked;
        java.lang.Integer period = this.period;
        boolean viewSelectedModel = false;
        // 0xa is checked 0x2 plus full 0x8; after setChecked alone the flags are 0x2, 0x2 & 0xa is
        // non-zero so the selection updates, while 0x2 & 0xc is 0 and the background is left
        // alone.
        if ((dirtyFlags & 0xaL) != 0) {
            // safeUnbox turns a null checked into false, so a missing value deselects the row.
            viewSelectedModel = (ViewDataBinding.safeUnbox(checked));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // 0xc is period 0x4 plus full 0x8; period may be null and goes to the adapter
            // unchanged.
            BindingAdapterKt.setBackgroundDrawableRes(this.rootLayout, period);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.rootLayout.setSelected(viewSelectedModel);
        }
    }
}
