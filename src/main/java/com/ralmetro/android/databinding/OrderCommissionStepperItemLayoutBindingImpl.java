/*
 * Builds the stepper row binding by mapping six views from the inflated root and wiring them into
 * the base class; the layout has no variables, so rebinding only resets the dirty flags. Slot 0 is
 * the root and slots 1 to 5 come from the id table. The private constructor reorders the slots to
 * match the base constructor's parameters.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public class OrderCommissionStepperItemLayoutBindingImpl extends OrderCommissionStepperItemLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id's number is its slot in the six-entry bindings array; for example, R.id.SA goes to
     * slot 4, which the constructor casts to HoldableImageView and passes as incrementButton.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Kd, 1);
        sViewsWithIds.put(R.id.RA, 2);
        sViewsWithIds.put(R.id.TA, 3);
        sViewsWithIds.put(R.id.SA, 4);
        sViewsWithIds.put(R.id.K9, 5);
    }

    private long mDirtyFlags = -1L;

    public OrderCommissionStepperItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OrderCommissionStepperItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 5 is labelView, slot
        // 1 valueView, slot 0 rootLayout, slots 2 and 4 the decrement and increment buttons, and
        // slot 3 amountInput.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (ua.gartevan.cosmos.ui.order.utils.HoldableImageView) bindings[2]
            , (ua.gartevan.cosmos.ui.order.utils.HoldableImageView) bindings[4]
            , (android.widget.EditText) bindings[3]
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
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
