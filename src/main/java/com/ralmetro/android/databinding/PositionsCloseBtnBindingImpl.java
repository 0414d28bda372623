/*
 * Binds the inherited Integer value, a string resource id, to a RadiusTextView inside the
 * container. The base class does not expose the text view, so this class keeps it in a private
 * field taken from slot 1. setValue and invalidateAll set dirty bits, and requestRebind schedules
 * executeBindings. That pass reads and clears the bits under the lock before calling setTextRes.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class PositionsCloseBtnBindingImpl extends PositionsCloseBtnBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.aries.ui.view.radius.RadiusTextView countView;

    public PositionsCloseBtnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PositionsCloseBtnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.container.setTag(null);
        // Slot 1 holds the inner text view; slot 0 is the container passed to the base class.
        this.countView = (com.aries.ui.view.radius.RadiusTextView) bindings[1];
        this.countView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-refresh bit; together with the value bit 0x1 it forms the 0x3 mask
            // used in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.value == variableId) {
            setValue((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setValue(@Nullable java.lang.Integer Value) {
         this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the value property are told before the rebind is requested; the text update
        // itself waits for executeBindings.
        notifyPropertyChanged(BR.value);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer Value = mValue;

        // the bound value is a string resource id
        int textRes = 0;
        // Both checks use the same mask, so textRes is only consumed when it was computed; null
        // unboxes to 0.
        if ((dirtyFlags & 0x3L) != 0) {
            textRes = ViewDataBinding.safeUnbox(Value);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapterKt.setTextRes(this.countView, textRes, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
