/*
 * Implementation for the email suggestion popup item. It finds a LinearLayout root and the
 * suggestion text, and hands the text to the base class as messageView. It keeps no variables, so
 * each rebind only resets the dirty flag.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ralmetro.android.R;

public class ItemEmailSuggestionPopupBindingImpl extends ItemEmailSuggestionPopupBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // R.id.suggestion_text fills slot 1 and becomes the base class's messageView.
        sViewsWithIds.put(R.id.suggestion_text, 1);
    }

    private final android.widget.LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ItemEmailSuggestionPopupBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots are used: 0 for the root layout and 1 for the suggestion text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludedLayouts, sViewsWithIds));
    }

    private ItemEmailSuggestionPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker the layout used to find this view during mapping.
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
            // A single bit is enough because the layout has no bound expressions.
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
        // Any variable id is reported as set, even though nothing is stored.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
