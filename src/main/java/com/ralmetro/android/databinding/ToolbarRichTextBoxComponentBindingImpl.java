/*
 * Connects the rich-text-box layout's four views to the fields of
 * ToolbarRichTextBoxComponentBinding without binding any variables. mapBindings supplies the
 * views, which go to the base constructor, and invalidateAll schedules a pass whose
 * executeBindings only resets the dirty flags.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ralmetro.android.R;

public class ToolbarRichTextBoxComponentBindingImpl extends ToolbarRichTextBoxComponentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids R.id.AA, R.id.m4 and R.id.F9 fill slots 1 to 3. The constructor passes slot 1 as
        // iconView, slot 2 as richTextView and slot 3 as labelView, so both orders must stay in
        // step.
        sViewsWithIds.put(R.id.AA, 1);
        sViewsWithIds.put(R.id.m4, 2);
        sViewsWithIds.put(R.id.F9, 3);
    }

    private long mDirtyFlags = -1L;

    public ToolbarRichTextBoxComponentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ToolbarRichTextBoxComponentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes rootLayout.
        super(bindingComponent, root, 0
                , (MaterialTextView) bindings[2]
                , (TextView) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (AppCompatImageView) bindings[1]
        );
        // Only rootLayout's tag is cleared; the other three views are found by id.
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
            // The single flag 0x1 marks a pass as pending until executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as handled, and no value is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
