/*
 * Declares the views of the economic calendar insight page, a placeholder binding and a
 * RecyclerView, plus the EconomicCalendarHomeItem that subclasses receive through setCalendarItem.
 * The two inflate overloads resolve R.layout.home_insight_page_calendar through
 * ViewDataBinding.inflateInternal, and the shorter one uses DataBindingUtil's default component.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.home.items.EconomicCalendarHomeItem;

public abstract class HomeInsightPageCalendarBinding extends ViewDataBinding {
  /**
   * This can be null when the layout has no view with the placeholder id, because the subclass
   * wraps that view only when it is found.
   */
  public final ListPlaceholderBinding placeholder;

  public final RecyclerView recyclerView;

  protected EconomicCalendarHomeItem mCalendarItem;

  protected HomeInsightPageCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListPlaceholderBinding placeholder, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placeholder = placeholder;
    this.recyclerView = recyclerView;
  }

  public abstract void setCalendarItem(EconomicCalendarHomeItem calendarItem);

  public static HomeInsightPageCalendarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HomeInsightPageCalendarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_insight_page_calendar, root, attachToRoot, component);
  }

    public EconomicCalendarHomeItem getCalendarItem() {
        return mCalendarItem;
    }
}
