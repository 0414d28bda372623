/*
 * Abstract binding for the category detail layout that only holds its child views: container,
 * image, tabs, pager, divider and title. It declares no bound variables, so callers drive these
 * views directly.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentCategoryDetailBinding extends ViewDataBinding {

    /**
     * Each field is assigned once in the constructor from the view lookup and never changes
     * afterwards.
     */
    public final ConstraintLayout constraintLayout;
    public final ImageView imageView;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final View divider;
    public final TextView titleView;

    protected FragmentCategoryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout constraintLayout, ImageView imageView, TabLayout tabLayout,
        ViewPager2 viewPager, View divider, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.imageView = imageView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.divider = divider;
        this.titleView = titleView;
    }
}
