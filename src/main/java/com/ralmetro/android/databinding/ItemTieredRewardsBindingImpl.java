/*
 * Supplies the concrete binding for the four-view layout above. The constructor collects the views
 * into an array, the root by its tag and three children by id, passes them to the superclass and
 * requests a first pass. Nothing is bound to data, so each pass only clears the dirty flag and
 * hasPendingBindings then returns false until invalidateAll runs again.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.ralmetro.android.R;

public class ItemTieredRewardsBindingImpl extends ItemTieredRewardsBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Three ids map to slots one to three; slot zero is the root, which gives the array size of
     * four.
     */
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.pe, 1);
        viewIdMap.put(R.id.lF, 2);
        viewIdMap.put(R.id.MH, 3);
    }

    private long dirtyFlags;

    public ItemTieredRewardsBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 4, includedLayouts, viewIdMap));
    }

    private ItemTieredRewardsBindingImpl(DataBindingComponent component, View root, Object[] views) {
        // The container comes from slot zero, the root itself, while the icon and the two text
        // views come from the id-mapped slots.
        super(component, root, 0, (ImageView) views[1], (RadiusRelativeLayout) views[0], (TextView) views[2], (TextView) views[3]);
        this.dirtyFlags = -1L;
        // Only the root carried a binding tag, so only its tag is cleared.
        this.rewardContainer.setTag((Object) null);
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
        // Returns true for any id and stores nothing, as the layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expression is bound, so a pass only marks the binding clean.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
