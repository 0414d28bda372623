/*
 * Concrete binding for the single-line detail row, with the same id-to-slot mapping as the payment
 * line binding. Four child views go to the base class, and the root LinearLayout stays here. There
 * is no model, so the dirty flag is set by invalidateAll and cleared by executeBindings with no
 * view changes.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public class ItemHistoryFundDetailsSingleLineBindingImpl extends ItemHistoryFundDetailsSingleLineBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot indices read by the constructor: 1 is the title (R.id.FG), 2 the subtitle
        // (R.id.OH), 3 the value (R.id.AH) and 4 the divider (R.id.d8).
        viewIdMap.put(R.id.FG, 1);
        viewIdMap.put(R.id.OH, 2);
        viewIdMap.put(R.id.AH, 3);
        viewIdMap.put(R.id.d8, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public ItemHistoryFundDetailsSingleLineBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Five slots: slot 0 for the root and four from viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private ItemHistoryFundDetailsSingleLineBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[4], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Marks the root view as owned by this binding.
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
            // One bit represents the full-rebind state.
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
        // Accepts any id and stores nothing, since no variables exist for this row.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; no views are touched.
            this.dirtyFlags = 0L;
        }
    }
}
