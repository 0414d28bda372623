/*
 * Binds the referral row's texts from fixed string resources instead of from a variable.
 * invalidateAll raises bit 0 and schedules a pass. executeBindings consumes that bit and sets the
 * title, the subtitle, both badges and both actions, with each pair sharing one string. With no
 * variable and no tracked field, the texts are set on the first pass and set again only after
 * another invalidateAll.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class AccountMenuItemReferralBindingImpl extends AccountMenuItemReferralBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Only the six views without bound text are mapped by id, to slots 7 to 12. Slots 1 to 6
        // hold the six bound text views, and slot 0 holds the root.
        sparseIntArray.put(R.id.Ai, 7);
        viewsWithIds.put(R.id.Me, 8);
        viewsWithIds.put(R.id.qH, 9);
        viewsWithIds.put(R.id.yi, 10);
        viewsWithIds.put(R.id.Ke, 11);
        viewsWithIds.put(R.id.nH, 12);
    }

    public AccountMenuItemReferralBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 13, includedLayouts, viewsWithIds));
    }

    private AccountMenuItemReferralBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ImageView) objArr[11], (ImageView) objArr[8], (RadiusRelativeLayout) objArr[10], (RadiusRelativeLayout) objArr[7], (RadiusTextView) objArr[5], (RadiusTextView) objArr[6], (TextView) objArr[12], (TextView) objArr[4], (RadiusTextView) objArr[2], (RadiusTextView) objArr[3], (TextView) objArr[9], (TextView) objArr[1]);
        // Overwritten by invalidateAll at the end of the constructor, which sets the flag to 1 for
        // the first pass.
        this.dirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag((Object) null);
        this.actionOne.setTag((Object) null);
        this.actionTwo.setTag((Object) null);
        this.subtitle.setTag((Object) null);
        this.badgeOne.setTag((Object) null);
        this.badgeTwo.setTag((Object) null);
        this.title.setTag((Object) null);
        setRootTag(view);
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
        // Returns true for every id and stores nothing, since the layout has no variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        int badgeTextRes;
        int titleTextRes;
        int actionTextRes;
        int subtitleTextRes;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only invalidateAll sets bit 0. The texts are therefore resolved on the first pass and
        // after each full invalidation, and any other pass leaves the views unchanged.
        if ((flags & 1) != 0) {
            actionTextRes = R.string.a20;
            badgeTextRes = R.string.Z10;
            titleTextRes = R.string.n20;
            subtitleTextRes = R.string.cI;
        } else {
            badgeTextRes = 0;
            actionTextRes = 0;
            subtitleTextRes = 0;
            titleTextRes = 0;
        }
        if ((flags & 1) != 0) {
            BindingAdapterKt.setTextRes(this.actionOne, actionTextRes, null, null, null, null);
            // Both action views get the same string, and so do the two badges below.
            BindingAdapterKt.setTextRes(this.actionTwo, actionTextRes, null, null, null, null);
            BindingAdapterKt.setTextRes(this.subtitle, subtitleTextRes, null, null, null, null);
            BindingAdapterKt.setTextRes(this.badgeOne, badgeTextRes, null, null, null, null);
            BindingAdapterKt.setTextRes(this.badgeTwo, badgeTextRes, null, null, null, null);
            BindingAdapterKt.setTextRes(this.title, titleTextRes, null, null, null, null);
        }
    }
}
