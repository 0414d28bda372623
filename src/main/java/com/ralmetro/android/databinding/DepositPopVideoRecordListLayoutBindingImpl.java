/*
 * Binds the list screen. mapBindings fills a seven-slot array with the root and six views found by
 * id, and the constructor passes the six to the base class while keeping the root privately. There
 * is nothing to apply, so executeBindings only clears mDirtyFlags, and the CreditViewModel set
 * through setVariable is stored but read by no code here.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class DepositPopVideoRecordListLayoutBindingImpl extends DepositPopVideoRecordListLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 6 come from these ids, and slot 0 is the root, which is found by its tag.
        sViewsWithIds.put(R.id.u6, 1);
        sViewsWithIds.put(R.id.tC, 2);
        sViewsWithIds.put(R.id.U7, 3);
        sViewsWithIds.put(R.id.EM, 4);
        sViewsWithIds.put(R.id.tE, 5);
        sViewsWithIds.put(R.id.i3, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * All bits stay set until invalidateAll narrows them to 0x2.
     */
    private long mDirtyFlags = -1L;

    public DepositPopVideoRecordListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DepositPopVideoRecordListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots do not follow argument order: logoImage is slot 6, contentLayout slot 1, titleText
        // slot 3 and subtitleText slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
        // Only BR.K2 is accepted; every other id returns false.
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
        // Clears the flags, so hasPendingBindings reports false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
