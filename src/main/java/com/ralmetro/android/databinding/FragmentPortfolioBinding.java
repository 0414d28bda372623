/*
 * Holds the views of a layout with a tab strip, a ViewPager2 and an included toolbar as final
 * fields, which a concrete subclass sets once through the protected constructor.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentPortfolioBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;

    /**
     * This is a nested binding rather than a view, so the toolbar's own views are reached through
     * it.
     */
    @NonNull
    public final ToolbarSectionBinding toolbarSection;

    @NonNull
    public final ViewPager2 viewPager;

    protected FragmentPortfolioBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TabLayout tabLayout, ToolbarSectionBinding toolbarSection, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.toolbarSection = toolbarSection;
        this.viewPager = viewPager;
    }
}
