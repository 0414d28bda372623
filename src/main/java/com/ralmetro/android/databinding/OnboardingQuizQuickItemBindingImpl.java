/*
 * Resolves the quick-quiz item's root frame and RecyclerView from the view tree and keeps a single
 * dirty bit. The layout binds no variables and observes no fields, so bind passes only clear that
 * bit and update no views.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aries.ui.view.radius.RadiusFrameLayout;
import com.ralmetro.android.R;

public class OnboardingQuizQuickItemBindingImpl extends OnboardingQuizQuickItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Only bit 0x1 is used; -1 starts every bit dirty until invalidateAll sets it to exactly 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is found by id and placed in slot 1; slot 0 is the root frame.
        sViewsWithIds.put(R.id.wr, 1);
    }

    public OnboardingQuizQuickItemBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root,
                ViewDataBinding.mapBindings(dataBindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private OnboardingQuizQuickItemBindingImpl(DataBindingComponent dataBindingComponent, View root,
                                               Object[] objs) {
        // Zero observable local fields, so onFieldChange has no cases to handle.
        super(dataBindingComponent, root, 0

                , (RadiusFrameLayout) objs[0]

                , (RecyclerView) objs[1]

        );
        this.layoutFrame.setTag(null);
        setRootTag(root);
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
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as set while storing nothing; this class has no variable fields to
        // assign.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, which lets hasPendingBindings return false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
}
