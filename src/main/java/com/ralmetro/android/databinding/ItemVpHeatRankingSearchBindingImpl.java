/*
 * Supplies the concrete binding for the RecyclerView and two text views above. The constructor
 * looks up four views, the root by its tag and three children by id, keeps the root in a private
 * field, passes the rest to the superclass and requests a first pass. With no variables or
 * expressions, executeBindings only clears the flag set by invalidateAll.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.android.R;

public class ItemVpHeatRankingSearchBindingImpl extends ItemVpHeatRankingSearchBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Three ids map to slots one to three; slot zero is the root found by tag.
     */
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.HK, 1);
        viewIdMap.put(R.id.bL, 2);
        viewIdMap.put(R.id.et, 3);
    }

    /**
     * Held here because the superclass declares no field for the root layout.
     */
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    public ItemVpHeatRankingSearchBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 4, includedLayouts, viewIdMap));
    }

    private ItemVpHeatRankingSearchBindingImpl(DataBindingComponent component, View root, Object[] views) {
        // The RecyclerView comes from slot three and the two text views from slots one and two,
        // matching the id map above.
        super(component, root, 0, (RecyclerView) views[3], (TextView) views[1], (AppCompatTextView) views[2]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) views[0];
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        // Sets bit 1 and schedules the first pass, so hasPendingBindings reports true until it
        // runs.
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
        // No view is bound to data, so a pass only marks the binding clean.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
