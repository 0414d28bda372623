/*
 * Shows a caller-chosen text resource in the empty-state label. setTextResId stores the Integer,
 * marks bit 0x1 and requests a rebind, invalidateAll marks 0x2, and executeBindings applies the
 * text when either bit is set. The root and label are held in private fields, while the icon is
 * looked up by id and exposed.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class BonusesEmptyComponentBindingImpl extends BonusesEmptyComponentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private final TextView mboundView1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The icon is the only view looked up by id, in slot 2; slots 0 and 1 hold the root and
        // the label.
        sViewsWithIds.put(R.id.empty_icon, 2);
    }

    private long mDirtyFlags = -1L;

    public BonusesEmptyComponentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BonusesEmptyComponentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 forces the label to refresh even if no id was ever set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.textResId == variableId) {
            // A value that is not an Integer throws ClassCastException; null passes the cast and
            // is stored.
            setTextResId((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTextResId(Integer TextResId) {
        this.textResId = TextResId;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.textResId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        Integer textResId = this.textResId;

        // Both bits share the mask 0x3, so a setter call and a full invalidation each lead to the
        // same single text update.
        final long maskedDirtyFlags = dirtyFlags & 0x3L;
        // safeUnbox turns a null id into 0. For example, setTextResId(null) followed by a pass
        // gives textResIdValue 0, which is still passed to setTextRes.
        int textResIdValue = maskedDirtyFlags != 0 ? ViewDataBinding.safeUnbox(textResId) : 0;

        if (maskedDirtyFlags != 0) {
            BindingAdapterKt.setTextRes(this.mboundView1, textResIdValue, null, null, null, null);
        }
    }
}
