/*
 * Declares the view fields and inflation entry points for the home insight card layout: a tab
 * strip, a title text and a pager, plus the InsightHomeItem that subclasses bind through
 * setInsightItem. Both inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.home_insight_item, and the three-argument one passes DataBindingUtil's default
 * component.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.home.items.InsightHomeItem;

public abstract class HomeInsightItemBinding extends ViewDataBinding {
  public final TabLayout tabs;

  public final TextView title;

  public final ViewPager2 pager;

  /**
   * Holds the item last given to setInsightItem. getInsightItem returns it as stored, and it is
   * null until one is set.
   */
  protected InsightHomeItem mInsightItem;

  protected HomeInsightItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabs, TextView title, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabs = tabs;
    this.title = title;
    this.pager = pager;
  }

  public abstract void setInsightItem(InsightHomeItem insightItem);

  public static HomeInsightItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HomeInsightItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_insight_item, root, attachToRoot, component);
  }

    public InsightHomeItem getInsightItem() {
        return mInsightItem;
    }
}
