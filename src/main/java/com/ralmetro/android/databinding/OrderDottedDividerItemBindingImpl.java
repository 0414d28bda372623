/*
 * Applies a BackgroundRes variable to the FrameLayout root of a dotted divider row. setVariable
 * routes the backgroundRes id to setBackgroundRes, which stores the value, sets dirty bit 0x1 and
 * requests a rebind; invalidateAll sets bit 0x2 instead. executeBindings updates the background
 * when either bit is set, reading the resource from the stored value.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class OrderDottedDividerItemBindingImpl extends OrderDottedDividerItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.d8, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public OrderDottedDividerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private OrderDottedDividerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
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
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the backgroundRes id is accepted; any other id returns false, so the caller knows
        // this layout has no such variable.
        if (BR.backgroundRes == variableId) {
            setBackgroundRes((ua.ralnorex.cosmos.core.background.BackgroundRes) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setBackgroundRes(@Nullable ua.ralnorex.cosmos.core.background.BackgroundRes BackgroundRes) {
        this.mBackgroundRes = BackgroundRes;
        synchronized(this) {
            // Bit 0x1 records that the variable changed; notifyPropertyChanged then informs
            // observers of this binding before the rebind is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.backgroundRes);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ua.ralnorex.cosmos.core.background.BackgroundRes backgroundRes = mBackgroundRes;
        int bgResValue2 = 0;

        // Mask 0x3 covers both the variable bit and the invalidateAll bit. Flags of 2 after
        // construction give 2 & 3 = 2, so the first pass also applies the background. A null
        // backgroundRes leaves bgResValue2 at 0, and that 0 is passed to bindBackground.
        if ((dirtyFlags & 0x3L) != 0) {
                if (backgroundRes != null) {
                    bgResValue2 = backgroundRes.getBgRes();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapterKt.bindBackground(this.mboundView0, bgResValue2);
        }
    }
}
