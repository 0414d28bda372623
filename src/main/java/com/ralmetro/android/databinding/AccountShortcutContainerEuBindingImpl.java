/*
 * Binds a ConstraintLayout root with three TextViews, all four located through binding tags, and
 * sets a fixed string resource on each TextView during the first pass. The constructor clears the
 * four tags and stores this binding on the root. It then calls invalidateAll, which sets bit 0 and
 * requests the pass that runs executeBindings.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class AccountShortcutContainerEuBindingImpl extends AccountShortcutContainerEuBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigned null in the static block at the end of the class, so mapBindings places views only
     * by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout mboundView0;

    public AccountShortcutContainerEuBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AccountShortcutContainerEuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to labelThree and slot 3 goes to labelTwo. The slot numbers come from the
        // views' binding tags, not from field order.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.labelOne.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Zero remains for any pass without bit 0, and the guarded block below never applies it.
        int labelThreeText = 0;
        int labelOneText = 0;
        int labelTwoText = 0;

        if ((dirtyFlags & 0x1L) != 0) {
                labelThreeText = R.string.oI;
                labelOneText = R.string.es;
                labelTwoText = R.string.wG;
        }
        // This runs on the pass after construction, when dirtyFlags is 0x1L. No setter exists
        // here, so only another invalidateAll repeats these three calls.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapterKt.setTextRes(this.labelOne, labelOneText, null);
            BindingAdapterKt.setTextRes(this.labelTwo, labelTwoText, null);
            BindingAdapterKt.setTextRes(this.labelThree, labelThreeText, null);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sViewsWithIds = null;
    }
}
