/*
 * Concrete binding for the recommended-search item. Six view ids map to slots 1 to 6, mapBindings
 * adds the root at slot 0, and the constructor casts every slot into the superclass fields. The
 * root LinearLayout is both the rootLayout field and the view tagged with this binding. No
 * variables or observed fields exist, so the dirty-flag cycle schedules a rebind that writes no
 * view.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public class ItemSingleRecommendedSearchBindingImpl extends ItemSingleRecommendedSearchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.kd, 1);
        sViewsWithIds.put(R.id.pC, 2);
        sViewsWithIds.put(R.id.J5, 3);
        sViewsWithIds.put(R.id.Iz, 4);
        sViewsWithIds.put(R.id.aq, 5);
        sViewsWithIds.put(R.id.o4, 6);
    }

    private long mDirtyFlags = -1L;

    public ItemSingleRecommendedSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemSingleRecommendedSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are assigned by slot, not by field order: slot 0 becomes rootLayout, slot 1
        // (R.id.kd) becomes iconView and slot 6 (R.id.o4) becomes textFirst.
        super(bindingComponent, root, 0, (TextView) bindings[6], (ImageView) bindings[3], (AppCompatImageView) bindings[1], (TextView) bindings[5], (LinearLayout) bindings[0], (ImageView) bindings[4], (TextView) bindings[2]);
        // rootLayout is slot 0, the root itself, so this clears the root's plain tag before
        // setRootTag links the view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // No observable field is registered (the superclass gets a count of 0), so no change ever
        // triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the dirty flag and writes no view, so text or images that callers set
            // are never overwritten by a rebind.
            mDirtyFlags = 0;
        }
    }
}
