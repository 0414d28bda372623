/*
 * Declares typed access to the recommended-search section inflated from R.layout.La: a list, title
 * and subtitle text, and the binding of an included placeholder layout. The inflate overloads let
 * callers pick the DataBindingComponent, and the shorter one falls back to the app-wide default.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.android.R;

public abstract class ItemRecommendedSearchBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a view, so the included layout's views are reached through its
   * own fields; it is null when the included view is absent.
   */
  public final ListPlaceholderBinding placeholder;

  public final RecyclerView list;

  public final TextView titleText;

  public final TextView subtitleText;

  protected ItemRecommendedSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListPlaceholderBinding placeholder, RecyclerView list,
      TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placeholder = placeholder;
    this.list = list;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public static ItemRecommendedSearchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRecommendedSearchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.La, root, attachToRoot, component);
  }
}
