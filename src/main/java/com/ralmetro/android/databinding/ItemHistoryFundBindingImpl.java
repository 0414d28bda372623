/*
 * Concrete binding for the fund history row. It locates the five child views by id through
 * viewIdMap, hands them to ItemHistoryFundBinding and keeps the root ConstraintLayout itself. It
 * holds no model, so its dirty flag cycle (set by invalidateAll, cleared by executeBindings)
 * changes no views, and content is set by callers through the public fields.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public class ItemHistoryFundBindingImpl extends ItemHistoryFundBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Each value is a slot index in the bindings array, with slot 0 the root. The constructor
        // passes slot 5 as the divider, 2 as the title, 4 as the value, 3 as the subtitle and 1 as
        // the label.
        viewIdMap.put(R.id.HH, 1);
        viewIdMap.put(R.id.dF, 2);
        viewIdMap.put(R.id.uH, 3);
        viewIdMap.put(R.id.lF, 4);
        viewIdMap.put(R.id.d8, 5);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public ItemHistoryFundBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Six slots: the root plus the five ids in viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    private ItemHistoryFundBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[5], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit, because a full rebind is the only pending state this binding has.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Reports every id as accepted without storing anything, since the row has no variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag, so hasPendingBindings turns false after the first pass.
            this.dirtyFlags = 0L;
        }
    }
}
