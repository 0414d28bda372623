/*
 * Implementation for the feedback subtitle, where the root RadiusTextView is the only view, found
 * in slot 0 of a one-slot array. It binds no data, so its dirty flag only records whether a pass
 * is still owed.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemFeedbackSubtitleBindingImpl extends ItemFeedbackSubtitleBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

    /**
     * Null because the only view is the tagged root, so no id lookup is needed.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public ItemFeedbackSubtitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludedLayouts, sViewsWithIds));
    }

    private ItemFeedbackSubtitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.aries.ui.view.radius.RadiusTextView) bindings[0]
        );
        // The root carries the mapping tag, so the tag is cleared before setRootTag stores this
        // binding on the view.
        this.subtitleView.setTag(null);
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
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // No views change here; clearing the flag ends the pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
