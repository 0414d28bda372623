/*
 * Concrete binding for the recent-search item. mapBindings puts the root in slot 0 and the three
 * id-mapped views in slots 1 to 3. The constructor casts those views into the superclass fields
 * and keeps the root LinearLayout in its own field. With no variables or observed fields, each
 * rebind only clears the dirty flag.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public class ItemSingleRecentSearchBindingImpl extends ItemSingleRecentSearchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ig, 1);
        sViewsWithIds.put(R.id.gK, 2);
        sViewsWithIds.put(R.id.Ef, 3);
    }

    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ItemSingleRecentSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemSingleRecentSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of slot numbers differs from the field order: slot 3 (R.id.Ef) becomes
        // imageFirst, slot 1 (R.id.ig) becomes imageSecond and slot 2 (R.id.gK) becomes textLabel.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then links the root back to this binding so
        // DataBindingUtil.getBinding can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and reports success for any id, so setting a variable neither fails nor
        // changes a view.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
