/*
 * Holds references to the latest-news block's views, including a nested placeholder binding, plus
 * the item slot the implementation binds from. The constructor stores each argument after passing
 * the component, root and observed-field count to ViewDataBinding.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import ua.ralnorex.cosmos.ui.home.items.LatestNewsHomeItem;

public abstract class HomeLatestNewsItemBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final FrameLayout placeholderFrame;

  /**
   * Null when the placeholder view is absent from the inflated layout, because the implementation
   * passes null in that case.
   */
  public final ListPlaceholderBinding placeholder;

  public final RecyclerView newsList;

  public final TabLayout tabs;

  /**
   * Null until the implementation's setItem stores an item.
   */
  protected LatestNewsHomeItem mItem;

  protected HomeLatestNewsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, FrameLayout placeholderFrame, ListPlaceholderBinding placeholder,
      RecyclerView newsList, TabLayout tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.placeholderFrame = placeholderFrame;
    this.placeholder = placeholder;
    this.newsList = newsList;
    this.tabs = tabs;
  }
}
