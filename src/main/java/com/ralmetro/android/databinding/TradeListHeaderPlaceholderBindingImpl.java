/*
 * Binds the header placeholder, where the loading flag alone decides the bindShowIf value for
 * shimmerLayout, the root and only view. setLoading stores the value, sets bit 0x1 and requests a
 * rebind, while invalidateAll sets 0x2. executeBindings reads and clears both bits under the lock
 * and writes the flag when either one is set.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class TradeListHeaderPlaceholderBindingImpl extends TradeListHeaderPlaceholderBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is found by id; the single slot is the tagged root.
        sViewsWithIds = null;
    }

    public TradeListHeaderPlaceholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TradeListHeaderPlaceholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[0]
            );
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind, and the 0x3 mask in executeBindings covers it.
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
        // Only BR.loading belongs to this layout; any other id returns false, and a non-Boolean
        // value makes the cast throw.
        if (BR.loading == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(java.lang.Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loading);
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
        java.lang.Boolean loading = mLoading;
        long loadingDirty = dirtyFlags & 0x3L;
        // A null loading value unboxes to false, so bindShowIf gets false until loading is set to
        // true.
        boolean loadingValue = loadingDirty != 0 ? ViewDataBinding.safeUnbox(loading) : false;
        if (loadingDirty != 0) {
            BindingAdapterKt.bindShowIf(this.shimmerLayout, loadingValue);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
