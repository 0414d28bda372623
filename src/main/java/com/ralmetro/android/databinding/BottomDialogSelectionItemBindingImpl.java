/*
 * Connects the selection-row layout to its views with no bound values: the three public views are
 * looked up by id, and the FrameLayout root is held in a private field. The dirty mask tracks only
 * the invalidation bit, and executeBindings just clears it because there is nothing to write.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public class BottomDialogSelectionItemBindingImpl extends BottomDialogSelectionItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers decide which cast in the private constructor gets each view: content
        // 1, icon 2, label 3, with the root at 0.
        sViewsWithIds.put(R.id.selection_content, 1);
        sViewsWithIds.put(R.id.selection_icon, 2);
        sViewsWithIds.put(R.id.selection_label, 3);
    }

    private final FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public BottomDialogSelectionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BottomDialogSelectionItemBindingImpl(DataBindingComponent bindingComponent,
                                                 View root,
                                                 Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2],
                (LinearLayout) bindings[1], (TextView) bindings[3]);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Only the root's tag is cleared here; the views found by id are left as they are.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no variables, one bit is enough to mark the first pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the mask is still needed so that hasPendingBindings reports false after a pass.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
