/*
 * Declares the binding for the search_item layout: final references to its icon, container and
 * title views, plus the selected flag and SearchItem variables that a concrete subclass stores and
 * pushes into those views. Instances come from the static inflate methods, which inflate
 * R.layout.search_item through ViewDataBinding.inflateInternal and cast the result, so the layout
 * must map to a SearchItemBinding subclass or the cast fails.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.gartevan.cosmos.ui.search.adapter.SearchItem;

public abstract class SearchItemBinding extends ViewDataBinding {
  public final ImageView icon;

  public final LinearLayout container;

  public final TextView title;

  /**
   * Null until setSelected is called; the subclass unboxes null as false when it binds.
   */
  protected Boolean mSelected;

  protected SearchItem mItem;

  /**
   * Receives views the subclass has already resolved; _localFieldCount is the number of observed
   * child fields and goes straight to ViewDataBinding.
   */
  protected SearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout container, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.title = title;
  }

  public abstract void setSelected(Boolean selected);

  public abstract void setItem(SearchItem item);

  /**
   * Passes DataBindingUtil.getDefaultComponent() as the component. Use the four-argument overload to supply a
   * different one.
   */
  public static SearchItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static SearchItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only when the component's binding mapper returns a SearchItemBinding for
    // R.layout.search_item; root and attachToRoot follow LayoutInflater rules.
    return (SearchItemBinding)inflateInternal(inflater, R.layout.search_item, root, attachToRoot, component);
  }

    public Boolean getSelected() {
        return mSelected;
    }

    public SearchItem getItem() {
        return mItem;
    }
}
