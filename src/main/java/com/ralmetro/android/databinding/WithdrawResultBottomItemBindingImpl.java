/*
 * Binds a result row whose only dynamic work is setting two fixed localized strings, on the
 * primary and tertiary texts, during a full rebind. The secondary text and the separator are found
 * by id and are never written by this binding. It observes no fields and stores no variables, so
 * invalidateAll is the only thing that sets its single dirty bit.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class WithdrawResultBottomItemBindingImpl extends WithdrawResultBottomItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 and 4, the separator and the secondary text, are found by id; slots 1 and 2 are
        // tagged, and their tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.TM, 3);
        sViewsWithIds.put(R.id.oL, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public WithdrawResultBottomItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WithdrawResultBottomItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (View) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.primaryText.setTag(null);
        this.tertiaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit; the constructor sets it once, and any later invalidateAll
                // sets it again.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        // Example: after invalidateAll the flags hold 0x1, so both resource ids are chosen and
        // set; a pass with flags 0 changes no view.
        long invalidateAllFlag = dirtyFlags & 0x1L;
        int primaryTextRes;
        int tertiaryTextRes;
        if (invalidateAllFlag != 0) {
            primaryTextRes = R.string.Va0;
            tertiaryTextRes = R.string.vo0;
        } else {
            tertiaryTextRes = 0;
            primaryTextRes = 0;
        }
        if (invalidateAllFlag != 0) {
                BindingAdapterKt.setLocalizedTextWithArgs(this.primaryText, primaryTextRes, null, null, null, null);
                BindingAdapterKt.setLocalizedTextWithArgs(this.tertiaryText, tertiaryTextRes, null, null, null, null);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
