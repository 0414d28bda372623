/*
 * Declares the message center screen's binding type, which holds a header with a title and two
 * icons, a tab layout above a ViewPager2 pager, and an included notification banner binding. It
 * has no bindable variables, and the subclass assigns every field once in the constructor.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentMessageCenterBinding extends ViewDataBinding {

    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    /**
     * This is a child binding for the included banner layout, not a view. The subclass forwards
     * rebinds, invalidation and lifecycle to it.
     */
    @Nullable // <include>
    public final LayoutNotificationBannerBinding bannerBinding;
    @NonNull
    public final TabLayout tabLayout;
    /**
     * Marked nullable, unlike the other views, because some layout configuration may lack this
     * view.
     */
    @Nullable
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ViewPager2 viewPager;

    protected FragmentMessageCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView leftIcon, ImageView rightIcon, LayoutNotificationBannerBinding bannerBinding, TabLayout tabLayout, androidx.constraintlayout.widget.ConstraintLayout rootLayout, TextView titleView, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.bannerBinding = bannerBinding;
        this.tabLayout = tabLayout;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.viewPager = viewPager;
    }


}
