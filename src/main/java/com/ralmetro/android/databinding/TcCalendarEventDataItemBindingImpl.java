package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

/**
 * Binds eventCount into the day label. It observes no fields, so updates come only through
 * setEventCount.
 */
public class TcCalendarEventDataItemBindingImpl extends TcCalendarEventDataItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.AM, 2);
    }

    // bit 0: eventCount, bit 1: full rebind
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public TcCalendarEventDataItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TcCalendarEventDataItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the day label and slot 2 the count label, found by id.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.dayLabel.setTag(null);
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
        if (BR.eventCount == variableId) {
            // Returns false for any id other than eventCount.
            setEventCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventCount(Integer EventCount) {
        this.eventCount = EventCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.eventCount);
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
        java.lang.Integer eventCount = this.eventCount;
        int eventCountValue = 0;

        // 0x3 is eventCount or full rebind. safeUnbox maps null to 0, so a null count binds as 0.
        if ((dirtyFlags & 0x3L) != 0) {
                    eventCountValue = androidx.databinding.ViewDataBinding.safeUnbox(eventCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Only the day label is bound here; the count label is left to callers.
            BindingAdapterKt.setLocalizedTextWithArgs(this.dayLabel, eventCountValue, null, null, null, null);
        }
    }
}
