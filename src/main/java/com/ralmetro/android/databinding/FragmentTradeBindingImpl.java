/*
 * Binds the trade screen. Its CoordinatorLayout root holds an app bar (slot 1) that includes
 * toolbar_section and a content layout (slot 2) that includes banner_section and
 * progress_component, plus the ViewPager2 and the tab layout. The banner and toolbar are observed
 * as local fields 0 and 1, while the progress component is contained but not observed. setLoading
 * stores the flag, sets bit 0x4 and schedules a rebind. executeBindings passes loading to the
 * progress component, shows the pager only while not loading, then runs all three includes.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class FragmentTradeBindingImpl extends FragmentTradeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The toolbar is included into slot 4 under the app bar at slot 1.
        sIncludes.setIncludes(1, new String[]{"toolbar_section"}, new int[]{4}, new int[]{R.layout.toolbar_section});
        // Both includes sit under slot 2 and are paired by index: banner_section fills slot 5 and
        // progress_component fills slot 6.
        sIncludes.setIncludes(2, new String[]{"banner_section", "progress_component"}, new int[]{5, 6}, new int[]{R.layout.banner_section, R.layout.progress_component});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 7);
    }

    private final CoordinatorLayout rootLayout;
    private final AppBarLayout appBarLayout;
    private final ConstraintLayout contentLayout;
    private final ProgressComponentBinding progressComponent;

    // 0x1: banner changed, 0x2: toolbar changed, 0x4: loading changed, 0x8: everything invalidated
    private long mDirtyFlags = -1L;

    public FragmentTradeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0–3 for the root, app bar, content layout and pager, 4–6 for the includes
        // and 7 for the tab layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentTradeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: bannerSection is variableId 0 and toolbarSection is 1. The progress
        // component is not counted, so onFieldChange never sees it.
        super(bindingComponent, root, 2
                , (BannerSectionBinding) bindings[5]
                , (TabLayout) bindings[7]
                , (ToolbarSectionBinding) bindings[4]
                , (ViewPager2) bindings[3]
        );
        setContainedBinding(this.bannerSection);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.appBarLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[2];
        this.contentLayout.setTag(null);
        // The progress component is kept here because the base class does not declare it; it still
        // receives lifecycle, invalidation and rebinds.
        this.progressComponent = (ProgressComponentBinding) bindings[6];
        setContainedBinding(this.progressComponent);
        setContainedBinding(this.toolbarSection);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int variableId, Object variable, int fieldId) {
        switch (variableId) {
            case 0:
                return onChangeBannerSection((com.ralmetro.android.databinding.BannerSectionBinding) variable, fieldId);
            case 1:
                return onChangeToolbarSection((com.ralmetro.android.databinding.ToolbarSectionBinding) variable, fieldId);
        }
        return false;
    }

    private boolean onChangeBannerSection(com.ralmetro.android.databinding.BannerSectionBinding sectionBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbarSection(com.ralmetro.android.databinding.ToolbarSectionBinding sectionBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Check for pending updates within this Binding
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any pending work in the three includes also counts, checked in order until one reports
        // true.
        return (this.toolbarSection.hasPendingBindings())
                || (this.bannerSection.hasPendingBindings())
                || (this.progressComponent.hasPendingBindings());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 0x8 replaces earlier bits and, through the mask 0xc, forces the loading
            // block on the next pass.
            this.mDirtyFlags = 0x8;
        }
        this.toolbarSection.invalidateAll();
        this.bannerSection.invalidateAll();
        this.progressComponent.invalidateAll();

        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarSection.setLifecycleOwner(lifecycleOwner);
        this.bannerSection.setLifecycleOwner(lifecycleOwner);
        this.progressComponent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object viewModel) {
        // Only BR.loading is accepted; any other id returns false.
        if (BR.loading == variableId) {
            setLoading((java.lang.Boolean) viewModel);
            return true;
        }
        return false;
    }

    @Override
    public void setLoading(Boolean loading1) {
        // The value is stored before the bit is set, so the scheduled rebind reads it.
        this.loading = loading1;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setLoading during the pass
            // sets a fresh bit for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0x0L;
        }
        java.lang.Boolean loading1 = this.loading;
        // the pager is shown while not loading
        boolean notLoading = false;
        // Mask 0xc is 0x4|0x8, for a loading change or a full invalidation. A null loading unboxes
        // to false, so notLoading is true and the pager is shown; Boolean.TRUE gives notLoading
        // false and hides it.
        if ((dirtyFlags & 0xcL) != 0) {
            notLoading = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(loading1)));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The progress component receives the boxed value unchanged, null included.
            this.progressComponent.setLoading(loading1);
            BindingAdapterKt.setVisible(this.viewPager, notLoading);
        }
        // The includes run after the setters so the progress component applies the new loading
        // value in this same pass.
        ViewDataBinding.executeBindingsOn(this.toolbarSection);
        ViewDataBinding.executeBindingsOn(this.bannerSection);
        ViewDataBinding.executeBindingsOn(this.progressComponent);
    }
}
