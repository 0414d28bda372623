/*
 * Holds the views of a banner-task row and binds no data to them. The constructor resolves
 * thirteen view slots from the inflated tree by id and hands the twelve non-root views to the base
 * class. Each binding pass only clears the dirty flag, because no variable or observable field
 * exists.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.ralmetro.android.R;

public class AccountMenuItemBannerTaskBindingImpl extends AccountMenuItemBannerTaskBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * the ids fill slots 1 to 12, which is why the array size passed below is 13.
     */
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.Bi, 1);
        viewsWithIds.put(R.id.g, 2);
        viewsWithIds.put(R.id.BH, 3);
        viewsWithIds.put(R.id.Kh, 4);
        viewsWithIds.put(R.id.bG, 5);
        viewsWithIds.put(R.id.cG, 6);
        viewsWithIds.put(R.id.fG, 7);
        viewsWithIds.put(R.id.gG, 8);
        viewsWithIds.put(R.id.dG, 9);
        viewsWithIds.put(R.id.eG, 10);
        viewsWithIds.put(R.id.pe, 11);
        viewsWithIds.put(R.id.EG, 12);
    }

    public AccountMenuItemBannerTaskBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 13, includedLayouts, viewsWithIds));
    }

    private AccountMenuItemBannerTaskBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 0 means no observable fields are tracked, so onFieldChange has nothing to report.
        // The slots are passed in the order the base constructor's parameters expect, not in slot
        // order.
        super(dataBindingComponent, view, 0, (LinearLayout) objArr[2], (ImageView) objArr[11], (LinearLayout) objArr[4], (LinearLayout) objArr[1], (RadiusTextView) objArr[5], (TextView) objArr[6], (RadiusTextView) objArr[9], (TextView) objArr[10], (RadiusTextView) objArr[7], (TextView) objArr[8], (RadiusTextView) objArr[12], (TextView) objArr[3]);
        this.dirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag((Object) null);
        setRootTag(view);
        // Sets dirtyFlags to 1, replacing the -1 set just above, and schedules the first binding
        // pass, which binds nothing.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // No view is bound here. Clearing the flags is what lets hasPendingBindings return false
        // after a pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
