/*
 * Fills the bonus dialog's title, message and confirm button with fixed string resources. There
 * are no variables or observables, so a single dirty bit set by invalidateAll is all the state it
 * keeps. Each executeBindings pass that sees the bit writes all three texts.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class FragmentVerificationBonusDialogBindingImpl extends FragmentVerificationBonusDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentVerificationBonusDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0, then title 1, message 2 and button 3, with no includes or id
        // lookups.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentVerificationBonusDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed.
        super(bindingComponent, root, 0
                , (RadiusTextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.confirmButton.setTag(null);
        this.messageText.setTag(null);
        this.titleText.setTag(null);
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        long tmp1 = dirtyFlags & 0x1L;

        int tmp2;
        int tmp4;
        int tmp5;
        if (tmp1 != 0L) {
            tmp2 = R.string.Zt;
            tmp4 = R.string.v6;
            tmp5 = R.string.I5;
        } else {
            tmp2 = 0;
            tmp4 = 0;
            tmp5 = 0;
        }

        if (tmp1 != 0) {
            BindingAdapterKt.setTextResource(this.confirmButton, tmp5, null, null, null, null);
            BindingAdapterKt.setTextResource(this.messageText, tmp4, null, null, null, null);
            BindingAdapterKt.setTextResource(this.titleText, tmp2, null, null, null, null);
        }
    }
}
