/*
 * Implementation for the feedback option row. It maps a three-slot array (root LinearLayout, label
 * and divider) and hands the label and divider to the base class. It binds no data, so
 * invalidateAll and executeBindings only set and clear one dirty bit.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ralmetro.android.R;

public class ItemFeedbackOptionBindingImpl extends ItemFeedbackOptionBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // option_label fills slot 1 and divider_view fills slot 2; slot 0 is the root.
        sViewsWithIds.put(R.id.option_label, 1);
        sViewsWithIds.put(R.id.divider_view, 2);
    }

    private final android.widget.LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ItemFeedbackOptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludedLayouts, sViewsWithIds));
    }

    private ItemFeedbackOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the divider first, so slot 2 comes before slot 1 in this call.
        super(bindingComponent, root, 0, (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any variable id is reported as set, even though no variable is stored.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; hasPendingBindings then returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
