/*
 * Declares the results section binding: the container, title, list and refresh views, the included
 * empty-state binding, and a loading flag that the subclass stores and binds. The empty field is a
 * full SectionFilterResultsEmptyBinding, so its views are reached through that child.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SectionFilterResultsBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final TextView title;

  public final RecyclerView list;

  public final SwipeRefreshLayout refresh;

  public final SectionFilterResultsEmptyBinding empty;

  /**
   * Null until setLoading is called; the subclass unboxes null as false.
   */
  protected Boolean mLoading;

  protected SectionFilterResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView title, RecyclerView list, SwipeRefreshLayout refresh,
      SectionFilterResultsEmptyBinding empty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.title = title;
    this.list = list;
    this.refresh = refresh;
    this.empty = empty;
  }

  public abstract void setLoading(Boolean loading);

    public Boolean getLoading() {
        return mLoading;
    }
}
