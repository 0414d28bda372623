/*
 * Binds a profile footer row whose two buttons show fixed localized strings. mapBindings finds all
 * 3 views by binding tags alone, since no id map is given. executeBindings writes the texts
 * whenever bit 0x1 of mDirtyFlags is set. invalidateAll sets that bit, so construction triggers
 * the first write and each later call repeats it.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class MyProfileFooterButtonsItemBindingImpl extends MyProfileFooterButtonsItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Null because every view is found through its binding tag, so no view needs an id lookup.
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    public MyProfileFooterButtonsItemBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MyProfileFooterButtonsItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 2 becomes buttonPrimary and slot 1 becomes buttonSecondary, the reverse of their
        // slot order.
        super(bindingComponent, root, 0
                , (RadiusTextView) bindings[2]
                , (RadiusTextView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.buttonPrimary.setTag(null);
        this.buttonSecondary.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so the switch has no cases and every call reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so an invalidateAll that lands during the
        // pass survives for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int handlerPropertyIdButtonPrimary = 0;
        int handlerPropertyIdButtonSecondary = 0;

        if ((dirtyFlags & 0x1L) != 0) {
            handlerPropertyIdButtonPrimary = R.string.l0;
            handlerPropertyIdButtonSecondary = R.string.WH;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapterKt.setLocalizedTextWithArgs(this.buttonPrimary, handlerPropertyIdButtonPrimary, null, null, null, null);
            BindingAdapterKt.setLocalizedTextWithArgs(this.buttonSecondary, handlerPropertyIdButtonSecondary, null, null, null, null);
        }
    }
}
