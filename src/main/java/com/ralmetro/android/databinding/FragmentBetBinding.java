/*
 * Declares the bet screen's views as final fields set once by the constructor: two included banner
 * bindings, an expandable toolbar, a tab layout and a ViewPager2. It has no binding variables and
 * no abstract setters, so the subclass only maps these views and keeps the included bindings up to
 * date.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ua.gartevan.cosmos.ui.custom.expandabletoolbar.ExpandableToolbar;

public abstract class FragmentBetBinding extends ViewDataBinding {
    public final CosmosBannerLayoutBinding bannerLayout;
    public final BannerPendingBonusLayoutBinding pendingBonusLayout;
    public final ExpandableToolbar toolbar;
    public final TabLayout tabLayout;
    public final ViewPager2 pager;

    protected FragmentBetBinding(Object bindingComponent, View root, int localFieldCount,
            CosmosBannerLayoutBinding bannerLayout, BannerPendingBonusLayoutBinding pendingBonusLayout,
            ExpandableToolbar toolbar, TabLayout tabLayout, ViewPager2 pager) {
        super(bindingComponent, root, localFieldCount);
        this.bannerLayout = bannerLayout;
        this.pendingBonusLayout = pendingBonusLayout;
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.pager = pager;
    }
}
