/*
 * Abstract holder for the trade screen. It holds the included banner and toolbar section bindings,
 * a tab layout, a ViewPager2 and a Boolean loading variable that may be null. The subclass
 * implements setLoading. getLoading returns whatever was last stored, including null.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentTradeBinding extends ViewDataBinding {

    public final BannerSectionBinding bannerSection;
    public final TabLayout tabLayout;
    public final ToolbarSectionBinding toolbarSection;
    /**
     * The value is boxed so it can be null; the implementation unboxes null as false.
     */
    protected Boolean loading;
    public final ViewPager2 viewPager;

    protected FragmentTradeBinding(Object _bindingComponent, View _root, int _localFieldCount, BannerSectionBinding bannerSection
            , TabLayout tabLayout
            , ToolbarSectionBinding toolbarSection
            , ViewPager2 viewPager
    ) {
        // The subclass passes 2 for the observed banner and toolbar bindings.
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerSection = bannerSection;
        this.tabLayout = tabLayout;
        this.toolbarSection = toolbarSection;
        this.viewPager = viewPager;
    }

    public abstract void setLoading(Boolean loading);

    public Boolean getLoading() {
        return loading;
    }
}
