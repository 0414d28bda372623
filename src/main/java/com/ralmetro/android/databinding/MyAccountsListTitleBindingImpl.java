/*
 * Binds an accounts list title row. mapBindings fills 5 slots; three go to the base class, and
 * two, the root and a text view, are kept private here. The only bound value is a fixed localized
 * string written into mboundView1 when bit 0x1 of mDirtyFlags is set, which invalidateAll does.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.google.android.material.textview.MaterialTextView;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class MyAccountsListTitleBindingImpl extends MyAccountsListTitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 2 to 4. Slots 0 and 1 are the root and the text view, found through
        // their binding tags.
        sViewsWithIds.put(R.id.HH, 2);
        sViewsWithIds.put(R.id.ze, 3);
        sViewsWithIds.put(R.id.mh, 4);
    }

    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;
    /**
     * Text view that receives the localized title. This is not the base class's titleView, which
     * comes from bindings[2] and is never written here.
     */
    private final TextView mboundView1;

    public MyAccountsListTitleBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MyAccountsListTitleBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Zero observed fields: there is no data variable, so onFieldChange never has work to do.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (RadiusLinearLayout) bindings[4]
                , (MaterialTextView) bindings[2]
        );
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
            // In this layout bit 0x1 is the full-refresh bit, unlike the 0x2 used by the row
            // bindings.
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
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int handlerPropertyIdTitle = 0;

        // Example: right after construction the flags are 0x1, so the id is set and written. A
        // later pass with flags 0 leaves the text as it is.
        if ((dirtyFlags & 0x1L) != 0) {
            handlerPropertyIdTitle = R.string.f5;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapterKt.setLocalizedTextWithArgs(this.mboundView1, handlerPropertyIdTitle, null, null, null, null);
        }
    }
}
