/*
 * Binds the banner row mostly by delegating to the included banner section binding. Invalidation,
 * pending checks, the lifecycle owner and binding execution are all passed through to
 * bannerSection. The row's own flags hold bit 4 for a full invalidate and bit 1 for changes the
 * section reports through onFieldChange as local field 0. executeBindings clears them and runs the
 * section's bindings. setItem only stores the item.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.home.items.BannerHomeItem;

public class HomeBannerItemBindingImpl extends HomeBannerItemBinding {

    private static final IncludedLayouts sIncludedLayouts;
    private static final SparseIntArray sViewsWithIds;

    static {
        (sIncludedLayouts = new IncludedLayouts(3)).setIncludes(0, new String[]{"banner_section"}, new int[]{1}, new int[]{R.layout.banner_section});
        (sViewsWithIds = new SparseIntArray()).put(R.id.banner_shimmer, 2);
    }

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    public HomeBannerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, the included banner_section at 1 (declared under the root by
        // setIncludes), and the shimmer at 2 by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, HomeBannerItemBindingImpl.sIncludedLayouts, HomeBannerItemBindingImpl.sViewsWithIds));
    }

    private HomeBannerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed field. setContainedBinding below uses it
        // for bannerSection, so the section's changes arrive in onFieldChange as field 0.
        super(bindingComponent, root, 1, (ShimmerFrameLayout) bindings[2], (BannerSectionBinding) bindings[1]);
        this.mDirtyFlags = -1L;
        this.setContainedBinding(this.bannerSection);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeBannerSection(final BannerSectionBinding bannerSectionBinding, final int n) {
        boolean b = false;
        // Only BR._all, meaning the whole section changed, sets bit 1 and returns true. Any other
        // property id returns false and marks nothing.
        if (n == BR._all) {
            b = true;
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return b;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the section counts as pending for the row, even when this row's own
        // flags are 0.
        if (this.bannerSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // The section is invalidated too, so the next pass refreshes both the row and the included
        // content.
        this.bannerSection.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, int n2) {
        switch (n) {
            default:
                return false;
            case 0:
                return this.onChangeBannerSection((BannerSectionBinding) o, n2);
        }
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included section runs with the same lifecycle owner as the row.
        this.bannerSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        if (BR.item == n) {
            this.setItem((BannerHomeItem) o);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // This row binds nothing itself; the pass consists of running the banner section's
        // bindings.
        ViewDataBinding.executeBindingsOn(this.bannerSection);
    }

    @Override
    public void setItem(final BannerHomeItem item) {
        // executeBindings never reads the item, so storing it sets no dirty bit and requests no
        // rebind.
        this.item = item;
    }
}
