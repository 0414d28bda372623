/*
 * Implementation for the feedback footer input. The constructor maps four slots, passes the input,
 * divider and label to the base class, and keeps the RelativeLayout root itself. On a pass after
 * invalidateAll, executeBindings applies the feedback input hint to the EditText through
 * setEditTextHint. The binding has no variables, so there is nothing else to update later.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ralmetro.android.R;

public class ItemFeedbackFooterInputBindingImpl extends ItemFeedbackFooterInputBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Only the label (slot 2) and the divider (slot 3) need id entries; the input in slot 1
        // and the root in slot 0 are found by their binding tags.
        sViewsWithIds.put(R.id.footer_label, 2);
        sViewsWithIds.put(R.id.divider_view, 3);
    }

    private final android.widget.RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;


    public ItemFeedbackFooterInputBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludedLayouts, sViewsWithIds));
    }

    private ItemFeedbackFooterInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.EditText) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
        );
        // The input and the root are the two tagged views, so both tags are cleared once they are
        // mapped.
        this.inputField.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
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
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int inputHintResId = 0;

        if ((dirtyFlags & 0x1L) != 0) {
            // The hint is a fixed resource, so it is applied only on a pass where bit 0x1 is set,
            // which happens after invalidateAll.
            inputHintResId = R.string.feedback_input_hint;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            ua.ralnorex.cosmos.base.BindingAdapterKt.setEditTextHint(this.inputField, inputHintResId);
        }
    }
}
