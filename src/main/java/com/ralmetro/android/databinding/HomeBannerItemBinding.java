/*
 * Base binding for the home banner row. It holds a shimmer layout, the included banner section
 * binding and a BannerHomeItem, and leaves setItem to the subclass. Both inflate overloads inflate
 * R.layout.home_banner_item and cast the result; the shorter one uses DataBindingUtil's default
 * component.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.home.items.BannerHomeItem;

public abstract class HomeBannerItemBinding extends ViewDataBinding {

    public final ShimmerFrameLayout shimmerLayout;
    public final BannerSectionBinding bannerSection;
    protected BannerHomeItem item;

    protected HomeBannerItemBinding(Object bindingComponent, View root, int localFieldId, ShimmerFrameLayout shimmerLayout, BannerSectionBinding bannerSection) {
        super(bindingComponent, root, localFieldId);
        this.shimmerLayout = shimmerLayout;
        this.bannerSection = bannerSection;
    }

    public static HomeBannerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HomeBannerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (HomeBannerItemBinding) inflateInternal(inflater, R.layout.home_banner_item, root, attachToRoot, bindingComponent);
    }

    /**
     * The subclass decides whether storing the item schedules a rebind. getItem returns whatever
     * was last stored, or null before any set.
     */
    public abstract void setItem(BannerHomeItem item);

    public BannerHomeItem getItem() {
        return item;
    }
}
