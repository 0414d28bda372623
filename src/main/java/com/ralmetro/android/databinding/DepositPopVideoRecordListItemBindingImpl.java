/*
 * Binds the list row. mapBindings fills a two-slot array with the root and the title text found by
 * id, and the constructor passes both to the base class. Its only variable is a CreditViewModel,
 * which setVariable stores without any view being updated from it, so executeBindings just clears
 * the dirty word.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class DepositPopVideoRecordListItemBindingImpl extends DepositPopVideoRecordListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The title text found by this id goes into slot 1, and slot 0 is the root.
        sViewsWithIds.put(R.id.yJ, 1);
    }

    /**
     * All bits stay set until invalidateAll narrows them to 0x2, and any nonzero value makes
     * hasPendingBindings true.
     */
    private long mDirtyFlags = -1L;

    public DepositPopVideoRecordListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DepositPopVideoRecordListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the root's layout tag before setRootTag tags it with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
                mDirtyFlags = 2L;
        }
            requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.K2 is the only id accepted and every other id returns false; a value of another type
        // fails the cast.
        if (BR.K2 == variableId) {
            setCreditViewModel((ua.ralnorex.cosmos.ui.payment.credit.CreditViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCreditViewModel(@Nullable ua.ralnorex.cosmos.ui.payment.credit.CreditViewModel CreditViewModel) {
        this.creditViewModel = CreditViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock makes hasPendingBindings false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
