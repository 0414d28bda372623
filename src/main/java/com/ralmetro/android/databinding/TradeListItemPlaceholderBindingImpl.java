/*
 * Binds the list-item placeholder: only shimmerLayout, the root in slot 0, reacts to the loading
 * flag, while the seven views found by id are kept for direct access but never written. setLoading
 * marks bit 0x1 and invalidateAll bit 0x2. executeBindings reads and clears both under the lock
 * and passes the unboxed flag to bindShowIf.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class TradeListItemPlaceholderBindingImpl extends TradeListItemPlaceholderBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1–7 are filled by the R.id values listed; slot 0 is the tagged root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.qC, 1);
        sViewsWithIds.put(R.id.Do, 2);
        sViewsWithIds.put(R.id.Nb, 3);
        sViewsWithIds.put(R.id.Yt, 4);
        sViewsWithIds.put(R.id.Xt, 5);
        sViewsWithIds.put(R.id.S3, 6);
        sViewsWithIds.put(R.id.R3, 7);
    }

    public TradeListItemPlaceholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TradeListItemPlaceholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order (buttonPlaceholder takes slot 7,
        // dividerPlaceholder slot 1), so changing either list requires keeping each slot paired
        // with its parameter.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[0]
            , (android.view.View) bindings[1]
            );
        // Only the root carried a binding tag, so it alone is untagged.
        this.shimmerLayout.setTag(null);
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
        // Other ids return false; a non-Boolean value for BR.loading makes the cast throw
        // ClassCastException.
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
        // Example: setLoading(true) gives dirty 0x1, so bindShowIf receives true; a full
        // invalidation with loading still null passes false.
        boolean loadingValue = loadingDirty != 0 ? ViewDataBinding.safeUnbox(loading) : false;
        if (loadingDirty != 0) {
            BindingAdapterKt.bindShowIf(this.shimmerLayout, loadingValue);
        }
    }
    /**
     * All bits set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
