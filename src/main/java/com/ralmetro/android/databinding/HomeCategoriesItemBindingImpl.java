/*
 * Binds the categories home item: it exposes a RecyclerView and an optional placeholder, and keeps
 * a private binding of an included header layout. Setting categoriesItem marks bit 0x1 and
 * schedules a rebind. executeBindings then gives the item's header, or null, to the header
 * include. Invalidation, the pending-work check and the lifecycle owner are passed on to that
 * include. Nothing is observed through onFieldChange.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.home.items.CategoriesHomeItem;

public class HomeCategoriesItemBindingImpl extends HomeCategoriesItemBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 4 slots: the root is 0, the placeholder 1, the header include 2 and the RecyclerView 3.
        sIncludes = new IncludedLayouts(4);
        // The root view contains one include of home_header_item, stored in slot 2.
        sIncludes.setIncludes(0, new String[]{"home_header_item"}, new int[]{2}, new int[]{R.layout.home_header_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.placeholder, 1);
        sViewsWithIds.put(R.id.categories_recycler_view, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final HomeHeaderItemBinding mboundView01;

    public HomeCategoriesItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeCategoriesItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , bindings[1] != null ? ListPlaceholderBinding.bind((android.view.View) bindings[1]) : null
            );
        // The header include stays private; callers reach it only through categoriesItem.
        this.mboundView01 = (com.ralmetro.android.databinding.HomeHeaderItemBinding) bindings[2];
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means invalidate all; the mask 0x3 in executeBindings covers it together
                // with the categoriesItem bit.
                mDirtyFlags = 0x2L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work counts as pending when only the header include has bindings left to run.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@NonNull LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int id, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than categoriesItem returns false.
        if (BR.categoriesItem == id) {
            setCategoriesItem((CategoriesHomeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCategoriesItem(@Nullable CategoriesHomeItem CategoriesItem) {
        this.categoriesItem = CategoriesItem;
        synchronized(this) {
            // 0x1 marks categoriesItem; execution also runs on a full invalidation.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that categoriesItem changed, then schedules the
        // rebind.
        notifyPropertyChanged(BR.categoriesItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ua.ralnorex.cosmos.ui.home.items.CategoriesHomeItem categoriesItem = this.categoriesItem;

        // 0x3 combines the categoriesItem bit (0x1) and invalidate all (0x2). For example, after
        // setCategoriesItem alone the flags are 0x1, and 0x1 & 0x3 is non-zero, so the header is
        // set.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null item gives the include a null header; the inner mask check repeats the outer
            // one and is always true here.
            this.mboundView01.setHeader((((dirtyFlags & 0x3L) != 0) ? (((categoriesItem) != (null)) ? (categoriesItem.getHeader()) : (null)) : null));
        }
        // Runs the header include after its header is set, so the new value is applied in this
        // pass.
        ViewDataBinding.executeBindingsOn(this.mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: categoriesItem
        0x2L: invalidate all
    */
}
