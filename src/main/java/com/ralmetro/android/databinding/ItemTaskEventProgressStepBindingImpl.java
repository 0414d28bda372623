/*
 * Supplies the concrete binding for that layout. The constructor fills a five-slot views array,
 * slot zero being the root found by tag and slots one to four views found by id, then passes them
 * to the superclass. No view is bound to data, so executeBindings only clears the flag that
 * invalidateAll set, after which hasPendingBindings returns false.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.ralmetro.android.R;

public class ItemTaskEventProgressStepBindingImpl extends ItemTaskEventProgressStepBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Four ids map to slots one to four; the root in slot zero is found through its binding tag
     * instead.
     */
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.mq, 1);
        viewIdMap.put(R.id.oq, 2);
        viewIdMap.put(R.id.UB, 3);
        viewIdMap.put(R.id.VB, 4);
    }

    private long dirtyFlags;

    public ItemTaskEventProgressStepBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 5, includedLayouts, viewIdMap));
    }

    private ItemTaskEventProgressStepBindingImpl(DataBindingComponent component, View root, Object[] views) {
        // The argument order must match the superclass parameters: root layout, the two plain
        // views, then the two text views.
        super(component, root, 0, (ConstraintLayout) views[0], (View) views[1], (View) views[2], (RadiusTextView) views[3], (RadiusTextView) views[4]);
        this.dirtyFlags = -1L;
        // Only the root carried a binding tag, so it is the only tag cleared.
        this.stepLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing anything; the layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions bound, a pass just marks the binding clean.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
