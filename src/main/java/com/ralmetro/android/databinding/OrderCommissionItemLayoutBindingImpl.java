/*
 * Maps a commission row layout into its three views and binds no data, since the layout declares
 * no variables. mapBindings fills a three-slot array, with the root at slot 0 and the two ids
 * listed in sViewsWithIds at slots 1 and 2. The private constructor then casts each slot to the
 * type the base constructor expects.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public class OrderCommissionItemLayoutBindingImpl extends OrderCommissionItemLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array: R.id.Kd lands in slot 1 and becomes
     * titleView, and R.id.Md lands in slot 2 and becomes valueView.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Kd, 1);
        sViewsWithIds.put(R.id.Md, 2);
    }

    private long mDirtyFlags = -1L;

    public OrderCommissionItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OrderCommissionItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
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

    /**
     * Only clears the dirty flags, which makes hasPendingBindings return false until invalidateAll
     * is called again.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
