/*
 * Fills an accounts list row. mapBindings collects 16 views, the private constructor passes them
 * to the base class by position, and executeBindings writes four fixed localized strings into row
 * views. mDirtyFlags is the only mutable state here. invalidateAll sets bit 0x2, and
 * executeBindings acts only when that bit is present, so the texts are applied on the first pass
 * and again after each later invalidateAll.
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
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.ui.myaccounts.adapter.MyAccountsListItem;

public class MyAccountsListItemBindingImpl extends MyAccountsListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids to slots 5 to 15. Slots 0 to 4 belong to the root and the four views whose tags the
     * constructor clears, which mapBindings finds through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gF, 5);
        sViewsWithIds.put(R.id.ii, 6);
        sViewsWithIds.put(R.id.he, 7);
        sViewsWithIds.put(R.id.Ch, 8);
        sViewsWithIds.put(R.id.ki, 9);
        sViewsWithIds.put(R.id.WG, 10);
        sViewsWithIds.put(R.id.Be, 11);
        sViewsWithIds.put(R.id.Dh, 12);
        sViewsWithIds.put(R.id.tG, 13);
        sViewsWithIds.put(R.id.XG, 14);
        sViewsWithIds.put(R.id.IG, 15);
    }
    /**
     * All bits start set, so the binding reports pending work even before the first invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public MyAccountsListItemBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private MyAccountsListItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always answers
        // false. The root in bindings[0] becomes rootLayout, and bindings[1] becomes badgeView.
        super(bindingComponent, root, 0
                , (ImageView) bindings[7]
                , (ImageView) bindings[11]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[9]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[13]
                , (TextView) bindings[4]
                , (TextView) bindings[15]
                , (TextView) bindings[10]
                , (TextView) bindings[14]
                , (RadiusTextView) bindings[1]
        );
        // Clears the tags that mapBindings matched on, for the root and for the four views that
        // executeBindings writes to.
        this.rootLayout.setTag(null);
        this.valueView.setTag(null);
        this.subtitleView.setTag(null);
        this.hintView.setTag(null);
        this.badgeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only BR.item is accepted; for any other id the method returns false and leaves mItem
        // unchanged.
        if (BR.item == variableId) {
            setItem((MyAccountsListItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(MyAccountsListItem Item) {
        // Stores the reference only; it sets no dirty bit and requests no rebind.
        this.mItem = Item;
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
        // Snapshots and resets the flags under the lock, so an invalidation that arrives during
        // the pass is kept for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int handlerPropertyIdTitle = 0;
        int handlerPropertyIdValue = 0;
        int handlerPropertyIdBalanceC = 0;
        int handlerPropertyIdSubtitle = 0;

        // Resource ids are chosen only when bit 0x2 is set. Otherwise each stays 0 and the second
        // block is skipped too, so a 0 id never reaches the adapter.
        if ((dirtyFlags & 0x2L) != 0) {
            handlerPropertyIdTitle = R.string.T;
            handlerPropertyIdValue = R.string.s1;
            handlerPropertyIdBalanceC = R.string.j5;
            handlerPropertyIdSubtitle = R.string.J;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapterKt.setLocalizedTextWithArgs(this.valueView, handlerPropertyIdValue, null, null, null, null);
            BindingAdapterKt.setLocalizedTextWithArgs(this.subtitleView, handlerPropertyIdSubtitle, null, null, null, null);
            // hintView receives the id held in handlerPropertyIdTitle, and badgeView receives the
            // one in handlerPropertyIdBalanceC. Which view gets which string is decided by these
            // calls, not by the variable names.
            BindingAdapterKt.setLocalizedTextWithArgs(this.hintView, handlerPropertyIdTitle, null, null, null, null);
            BindingAdapterKt.setLocalizedTextWithArgs(this.badgeView, handlerPropertyIdBalanceC, null, null, null, null);
        }
    }
}
