/*
 * Implementation for the deposit-failed suggestion row that only locates its views. The
 * constructor fills a five-slot array from the layout and passes the views to the base class. The
 * layout has no expressions to apply, so executeBindings just clears the dirty flag.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ralmetro.android.R;

public class ItemDepositFailedSuggestionBindingImpl extends ItemDepositFailedSuggestionBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each id maps to its own slot; slot 0 is the root, so slots 1 to 4 hold the four children
        // that carry ids.
        sViewsWithIds.put(R.id.icon_end, 1);
        sViewsWithIds.put(R.id.message_view, 2);
        sViewsWithIds.put(R.id.icon_start, 3);
        sViewsWithIds.put(R.id.background_view, 4);
    }

    private long mDirtyFlags = -1L;

    public ItemDepositFailedSuggestionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewsWithIds));
    }

    private ItemDepositFailedSuggestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: background is slot 4, start icon 3, end icon 1,
        // root 0 and message 2.
        super(bindingComponent, root, 0, (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
        );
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
        // Any variable id is reported as set, even though no variable is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // No views are written here; clearing the flag makes hasPendingBindings return false
        // afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
