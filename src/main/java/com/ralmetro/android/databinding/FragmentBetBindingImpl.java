/*
 * Holds the bet screen's views and keeps its two included banner bindings in step with this one;
 * it binds no variables of its own. invalidateAll and the lifecycle owner are passed on to the
 * banners, and change callbacks from the banners are recorded in mDirtyFlags. Each executeBindings
 * pass clears the bits and runs both banner bindings. The bits are never read to choose work, so
 * they only make hasPendingBindings report true until the next pass.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.ui.custom.expandabletoolbar.ExpandableToolbar;

public class FragmentBetBindingImpl extends FragmentBetBinding {
    /**
     * Seven slots: root frame 0, inner constraint layout 1, banner 2, pending bonus banner 3, then
     * tab layout 4, pager 5 and toolbar 6 found by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds;
    // bit 0: pending bonus layout, bit 1: banner layout, bit 2: full rebind
    private long mDirtyFlags = -1L;
    private final FrameLayout mboundView0;
    private final ConstraintLayout mboundView1;

    static {
        // Index 1 makes the inner constraint layout, not the root, the parent of both includes.
        sIncludes.setIncludes(1, new String[]{"cosmos_banner_layout", "banner_pending_bonus_layout"}, new int[]{2, 3},
                new int[]{R.layout.cosmos_banner_layout, R.layout.banner_pending_bonus_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bet_tab_layout, 4);
        sViewsWithIds.put(R.id.bet_view_pager, 5);
        sViewsWithIds.put(R.id.bet_toolbar, 6);
    }

    public FragmentBetBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentBetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: id 0 is the pending bonus banner and id 1 the banner.
        super(bindingComponent, root, 2, (CosmosBannerLayoutBinding) bindings[2],
                (BannerPendingBonusLayoutBinding) bindings[3], (ExpandableToolbar) bindings[6],
                (TabLayout) bindings[4], (ViewPager2) bindings[5]);
        setContainedBinding(bannerLayout);
        setContainedBinding(pendingBonusLayout);
        mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (ConstraintLayout) bindings[1];
        mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeBannerLayout(CosmosBannerLayoutBinding bannerLayout, int fieldId) {
        // A whole-binding change sets bit 1; other field ids report false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangePendingBonusLayout(BannerPendingBonusLayoutBinding pendingBonusLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending if own bits are set or either banner has work of its own.
        if (bannerLayout.hasPendingBindings()) {
            return true;
        }
        if (pendingBonusLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 stands for the full rebind; the banners are invalidated too, so they reapply
            // everything when run.
            mDirtyFlags = 4L;
        }
        bannerLayout.invalidateAll();
        pendingBonusLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 maps to bit 0 and id 1 to bit 1 (value 2). Example: a banner change sets dirtyFlags
        // to 2, so hasPendingBindings is true until the next executeBindings clears it.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeBannerLayout((CosmosBannerLayoutBinding) object, fieldId);
        }
        return onChangePendingBonusLayout((BannerPendingBonusLayoutBinding) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Both banners get the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        bannerLayout.setLifecycleOwner(lifecycleOwner);
        pendingBonusLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The bits are cleared without being read, since nothing here depends on which bit was
            // set.
            mDirtyFlags = 0L;
        }
        // Both banners run in every pass, whether or not they flagged a change.
        ViewDataBinding.executeBindingsOn(bannerLayout);
        ViewDataBinding.executeBindingsOn(pendingBonusLayout);
    }
}
