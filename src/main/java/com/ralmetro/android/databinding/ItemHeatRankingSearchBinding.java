/*
 * Abstract binding for the heat ranking search section, made up of a header row, a
 * ShimmerFrameLayout and a ViewPager2. inflate resolves R.layout.item_heat_ranking_search through
 * ViewDataBinding.inflateInternal.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralmetro.android.R;

public abstract class ItemHeatRankingSearchBinding extends ViewDataBinding {
  /**
   * These are filled from slots 3, 2 and 1 of the implementation's array, in the order the fields
   * are declared.
   */
  public final LinearLayout headerLayout;

  public final ShimmerFrameLayout shimmerView;

  public final ViewPager2 pager;

  protected ItemHeatRankingSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout, ShimmerFrameLayout shimmerView, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.shimmerView = shimmerView;
    this.pager = pager;
  }

  public static ItemHeatRankingSearchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, passing DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHeatRankingSearchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The component is passed on to the created binding; attachToRoot false leaves the view
    // detached for the caller to add.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_heat_ranking_search, root, attachToRoot, component);
  }
}
