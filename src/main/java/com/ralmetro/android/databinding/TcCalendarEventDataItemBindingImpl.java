package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

/**
 * Binds the label resource into the label text. It observes no fields, so updates come only
 * through setLabel; the value text is left to callers.
 */
public class TcCalendarEventDataItemBindingImpl extends TcCalendarEventDataItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.AM, 2);
    }

    // bit 0: label, bit 1: full rebind
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public TcCalendarEventDataItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TcCalendarEventDataItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the label (by tag) and slot 2 the value text, found by id.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.labelText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (BR.label == variableId) {
            // Returns false for any id other than label.
            setLabel((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(int Label) {
        this.label = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock so a concurrent setter marks fresh work.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int labelValue = this.label;

        // 0x3 is label or full rebind.
        if ((dirtyFlags & 0x3L) != 0) {
            // Only the label is bound here; the value text is left to callers.
            BindingAdapterKt.setLocalizedTextWithArgs(this.labelText, labelValue, null, null, null, null);
        }
    }
}
