/*
 * Binds the feed-customization layout, which has no variables, so its only work is writing fixed
 * string resources to the two buttons and the title text when executeBindings finds the single
 * dirty bit 0x1 set by invalidateAll.
 */
package com.ralmetro.android.databinding;

import android.view.View;

public class FragmentCustomizeHomeFeedBindingImpl extends FragmentCustomizeHomeFeedBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the RecyclerView is located by id, at slot 4; slots 0 to 3 come from tagged views.
        sViewsWithIds.put(com.ralmetro.android.R.id.xr, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.TextView titleText;

    public FragmentCustomizeHomeFeedBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCustomizeHomeFeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, so onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // With no variables, this block runs only after invalidateAll, including the call in the
        // constructor; later passes find no bits and do nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            ua.ralnorex.cosmos.base.BindingAdapterKt.bindTextRes(
                this.primaryButton, 
                com.ralmetro.android.R.string.Fx, 
                null, 
                null, 
                null, 
                null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.bindTextRes(
                this.secondaryButton, 
                com.ralmetro.android.R.string.Lc, 
                null, 
                null, 
                null, 
                null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.bindTextRes(
                this.titleText, 
                com.ralmetro.android.R.string.Xp, 
                null, 
                null, 
                null, 
                null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: full rebind
    */
}
