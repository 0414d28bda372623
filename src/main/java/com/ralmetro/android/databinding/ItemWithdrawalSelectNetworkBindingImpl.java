/*
 * Supplies the concrete binding for the two-view layout above. The constructor fills a two-slot
 * array, the root container by its tag and the text view by id, passes both to the superclass and
 * requests a first pass. Nothing is bound to data, so executeBindings only clears the flag
 * invalidateAll set.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public class ItemWithdrawalSelectNetworkBindingImpl extends ItemWithdrawalSelectNetworkBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * A single id maps to slot one; slot zero is the root container, found by tag, which makes the
     * array size two.
     */
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iK, 1);
    }

    private long dirtyFlags;

    public ItemWithdrawalSelectNetworkBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 2, includedLayouts, viewIdMap));
    }

    private ItemWithdrawalSelectNetworkBindingImpl(DataBindingComponent component, View root, Object[] views) {
        // The root in slot zero becomes the container field and slot one becomes the text view.
        super(component, root, 0, (FrameLayout) views[0], (TextView) views[1]);
        this.dirtyFlags = -1L;
        this.networkContainer.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no bound expressions, a pass only marks the binding clean.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
