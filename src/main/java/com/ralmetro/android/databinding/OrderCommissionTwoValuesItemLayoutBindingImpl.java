/*
 * Maps a label-and-two-values row into its four views and binds no data, since no variables or
 * observable fields are declared. The public constructor asks mapBindings for a four-slot array,
 * and the private one casts the slots into the base class fields. It then tags the root and marks
 * the binding dirty so one rebind is scheduled.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public class OrderCommissionTwoValuesItemLayoutBindingImpl extends OrderCommissionTwoValuesItemLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to array slots: R.id.Kd to 1 (firstValueView), R.id.Md to 2 (secondValueView) and
     * R.id.Hd to 3 (labelView); slot 0 holds the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Kd, 1);
        sViewsWithIds.put(R.id.Md, 2);
        sViewsWithIds.put(R.id.Hd, 3);
    }

    private long mDirtyFlags = -1L;

    public OrderCommissionTwoValuesItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OrderCommissionTwoValuesItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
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

    /**
     * Sets the single dirty bit and requests a rebind; executeBindings then clears the flag
     * without touching any view.
     */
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
