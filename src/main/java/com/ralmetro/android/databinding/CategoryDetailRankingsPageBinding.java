/*
 * Exposes the single RecyclerView of one inflated layout as a typed field on top of
 * ViewDataBinding; both inflate methods end in ViewDataBinding.inflateInternal with R.layout.U0,
 * which builds the concrete subclass.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.android.R;

public abstract class CategoryDetailRankingsPageBinding extends ViewDataBinding {
  public final RecyclerView rankingsList;

  protected CategoryDetailRankingsPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rankingsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankingsList = rankingsList;
  }

  public static CategoryDetailRankingsPageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent so callers without a custom component can use
    // the shorter form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CategoryDetailRankingsPageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (CategoryDetailRankingsPageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.U0, root, attachToRoot, component);
  }
}
