/*
 * Binds a commissions section whose layout has several root views: mapBindings walks the whole
 * roots array into ten slots, and roots[0] becomes the binding's root. With no variables, the one
 * dirty bit only marks a pending pass. In that pass executeBindings sets three fixed string
 * resources on the title, subtitle and footer texts through bindText. Afterwards the flags are
 * zero and nothing is rebound until invalidateAll runs again.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class OrderCommissionsSectionBindingImpl extends OrderCommissionsSectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the six id-mapped views are listed here. Slots 0 to 3 hold the root layout, footer,
     * title and subtitle, which the constructor reads without an entry in this table.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.k8, 4);
        sViewsWithIds.put(R.id.l8, 5);
        sViewsWithIds.put(R.id.en, 6);
        sViewsWithIds.put(R.id.dn, 7);
        sViewsWithIds.put(R.id.e8, 8);
        sViewsWithIds.put(R.id.g8, 9);
    }

    private long mDirtyFlags = -1L;

    public OrderCommissionsSectionBindingImpl(DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 10, sIncludes, sViewsWithIds));
    }
    private OrderCommissionsSectionBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // The views read from slots 0 to 3 get their tags cleared before setRootTag records this
        // binding on every root view.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout.setTag(null);
        this.footerView.setTag(null);
        setRootTag(roots);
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
        // Flags are copied and reset under the lock, so a bit set by a concurrent invalidateAll
        // stays for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int tmpBindingResource0 = 0;
        int tmpBindingResource1 = 0;
        int tmpBindingResource2 = 0;
        // Bit 0x1 is set by invalidateAll, which the constructor calls. With flags 1, 1 & 0x1 is
        // nonzero and the three resource ids are chosen; with flags 0 they all stay 0 and no view
        // is touched.
        if ((dirtyFlags & 0x1L) != 0) {
            tmpBindingResource1 = R.string.dQ;
            tmpBindingResource2 = R.string.uQ;
            tmpBindingResource0 = R.string.eQ;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapterKt.bindText(this.titleView, tmpBindingResource2, null);
            BindingAdapterKt.bindText(this.subtitleView, tmpBindingResource1, null);
            BindingAdapterKt.bindText(this.footerView, tmpBindingResource0, null);
        }
    }
}
