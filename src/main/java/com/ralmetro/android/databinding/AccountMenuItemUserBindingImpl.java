/*
 * Fills the base class's view fields from one mapBindings pass. On the first binding pass it
 * applies three string resources and calls bindImageFlag on two images. There is no variable, so
 * after the constructor's invalidateAll only another invalidateAll makes executeBindings do work.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class AccountMenuItemUserBindingImpl extends AccountMenuItemUserBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 12 are filled by these ids. Slots 0 to 5 come from binding tags, which is why
        // the constructor clears exactly those six tags.
        sViewsWithIds.put(R.id.Mi, 6);
        sViewsWithIds.put(R.id.Qd, 7);
        sViewsWithIds.put(R.id.jF, 8);
        sViewsWithIds.put(R.id.GG, 9);
        sViewsWithIds.put(R.id.QG, 10);
        sViewsWithIds.put(R.id.bi, 11);
        sViewsWithIds.put(R.id.SH, 12);
    }
    private final ImageView mboundView1;

    public AccountMenuItemUserBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    /**
     * Slot order differs from field order. firstActionButton takes slot 4 and secondActionButton
     * takes slot 3, while thirdActionButton is the id-located slot 12.
     */
    private AccountMenuItemUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[11]
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[8]
            , (RadiusTextView) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (RadiusTextView) bindings[4]
            , (RadiusTextView) bindings[3]
            , (RadiusTextView) bindings[12]
            );
        this.logo.setTag(null);
        this.rootLayout.setTag(null);
        // Slot 1 has no field in the base class. It is kept here so that executeBindings can pass
        // it to bindImageFlag.
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.statusBadge.setTag(null);
        this.firstActionButton.setTag(null);
        this.secondActionButton.setTag(null);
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
        int secondActionText;
        int firstActionText;
        int statusBadgeText;

        // Resource ids are chosen only when bit 0 is set, and stay 0 otherwise. The next block is
        // guarded by the same test, so a 0 id never reaches bindTextRes.
        if ((dirtyFlags & 0x1L) != 0) {
            secondActionText = R.string.oi0;
            statusBadgeText = R.string.nW;
            firstActionText = R.string.pW;
        } else {
            firstActionText = 0;
            secondActionText = 0;
            statusBadgeText = 0;
        }
        // After construction the flags are 0x1L, so 0x1 & 0x1 is nonzero and all five adapter
        // calls run once. Nothing else sets the bit, so later passes see 0 and skip them.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapterKt.bindImageFlag(this.logo, true);
            BindingAdapterKt.bindImageFlag(this.mboundView1, true);
            BindingAdapterKt.bindTextRes(this.statusBadge, statusBadgeText, null, null, null, null);
            BindingAdapterKt.bindTextRes(this.firstActionButton, firstActionText, null, null, null, null);
            BindingAdapterKt.bindTextRes(this.secondActionButton, secondActionText, null, null, null, null);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
