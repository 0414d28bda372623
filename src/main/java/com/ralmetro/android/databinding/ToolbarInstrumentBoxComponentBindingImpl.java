/*
 * Connects the instrument-box layout's views to the fields of ToolbarInstrumentBoxComponentBinding
 * and keeps the data binding rebind cycle going without binding any data. mapBindings supplies the
 * view array, the three text views go to the base constructor, and invalidateAll schedules a pass
 * whose executeBindings only clears the dirty flags.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public class ToolbarInstrumentBoxComponentBindingImpl extends ToolbarInstrumentBoxComponentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids R.id.tC, R.id.rm and R.id.Fo fill slots 1, 2 and 3. The constructor passes slot 2 as
        // titleView, slot 3 as subtitleView and slot 1 as valueView, so reordering either side
        // would put views in the wrong fields.
        sViewsWithIds.put(R.id.tC, 1);
        sViewsWithIds.put(R.id.rm, 2);
        sViewsWithIds.put(R.id.Fo, 3);
    }
    // views
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ToolbarInstrumentBoxComponentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ToolbarInstrumentBoxComponentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        // Slot 0 is the root ConstraintLayout and is the only view here whose tag is cleared.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            // 0x1 is the only flag this class uses; it just marks a pass as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as handled and nothing is stored, since this class has no
        // variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound here; clearing the flags is what makes hasPendingBindings return false
        // after a pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
