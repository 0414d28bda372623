/*
 * Declares the views of the news insight page (a ConstraintLayout, a content frame, the news
 * RecyclerView and a filter TabLayout) together with the LatestNewsHomeItem that subclasses
 * receive through setNewsItem. inflate builds R.layout.home_insight_page_news through
 * ViewDataBinding.inflateInternal and uses DataBindingUtil's default component when none is
 * passed.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.home.items.LatestNewsHomeItem;

public abstract class HomeInsightPageNewsBinding extends ViewDataBinding {
  /**
   * The subclass makes this visible exactly when the item's showEmptyState value is true.
   */
  public final ConstraintLayout rootLayout;

  public final FrameLayout contentFrame;

  public final RecyclerView newsList;

  public final TabLayout filterTabs;

  /**
   * Holds the item last handed to setNewsItem. The subclass reads its showEmptyState LiveData to
   * choose which views are visible.
   */
  protected LatestNewsHomeItem mNewsItem;

  protected HomeInsightPageNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, FrameLayout contentFrame, RecyclerView newsList,
      TabLayout filterTabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentFrame = contentFrame;
    this.newsList = newsList;
    this.filterTabs = filterTabs;
  }

  public abstract void setNewsItem(LatestNewsHomeItem newsItem);

  public static HomeInsightPageNewsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HomeInsightPageNewsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_insight_page_news, root, attachToRoot, component);
  }

    public LatestNewsHomeItem getNewsItem() {
        return mNewsItem;
    }
}
