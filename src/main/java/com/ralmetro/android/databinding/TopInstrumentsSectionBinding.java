/*
 * Abstract binding for a section layout that exposes three views: an included show-more binding, a
 * TabLayout and a ViewPager2. All three are fixed once in the constructor.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TopInstrumentsSectionBinding extends ViewDataBinding {

    /**
     * Nested binding of an included layout; the subclass forwards invalidation, lifecycle and bind
     * passes to it.
     */
    public final ShowMoreSectionBinding showMore;
    public final TabLayout tabs;
    public final ViewPager2 pager;

    protected TopInstrumentsSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, ShowMoreSectionBinding showMore, TabLayout tabs, ViewPager2 pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.showMore = showMore;
        this.tabs = tabs;
        this.pager = pager;
    }
}
