/*
 * Maps the header section's views and keeps only the full-rebind bookkeeping. With no variables or
 * observed fields, its single dirty bit 0x1 is set by invalidateAll and cleared by
 * executeBindings, which updates no views. hasPendingBindings is therefore true only between those
 * two calls.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public class TcCalendarEventHeaderSectionBindingImpl extends TcCalendarEventHeaderSectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The title takes slot 1 and the icon slot 2 by id; slot 0 is the root, which also becomes
        // the rootLayout field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tC, 1);
        sViewsWithIds.put(R.id.W9, 2);
    }

    private long mDirtyFlags = -1L;

    public TcCalendarEventHeaderSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TcCalendarEventHeaderSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so onFieldChange below is never given a field to handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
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
        // Nothing is bound from data here, so clearing the bit is the whole rebind, and the views
        // keep whatever callers set on them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
