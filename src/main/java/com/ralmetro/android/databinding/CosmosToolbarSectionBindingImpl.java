/*
 * Binds the toolbar section. The constructor resolves the root toolbar and the four nav containers
 * through mapBindings. Because the layout declares no variables, executeBindings only clears the
 * pending flag that invalidateAll set.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.ralmetro.android.R;

public class CosmosToolbarSectionBindingImpl extends CosmosToolbarSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These slot numbers decide the casts in the private constructor: nav_extra is 1,
        // nav_center 2, nav_end 3 and nav_start 4, with slot 0 as the root toolbar. Changing one
        // side without the other swaps the fields.
        sViewsWithIds.put(R.id.nav_extra, 1);
        sViewsWithIds.put(R.id.nav_center, 2);
        sViewsWithIds.put(R.id.nav_end, 3);
        sViewsWithIds.put(R.id.nav_start, 4);
    }

    public CosmosToolbarSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CosmosToolbarSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayoutCompat) bindings[4]
            , (LinearLayoutCompat) bindings[2]
            , (LinearLayoutCompat) bindings[3]
            , (LinearLayoutCompat) bindings[1]
            , (MaterialToolbar) bindings[0]
            );
        this.toolbar.setTag(null);
        setRootTag(root);
        // Sets the pending flag and asks for a pass, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps nothing, since there is no variable to store.
        return true;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    protected void executeBindings() {
        // Nothing is written to views; clearing the flag is what turns hasPendingBindings false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
