/*
 * Base binding for a layout that exposes a single view, chart, which the subclass supplies through
 * the protected constructor. Every inflate overload ends in ViewDataBinding.inflateInternal and
 * every bind overload in ViewDataBinding.bind, all with the same layout id. Overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent(), so both forms reach the same
 * code.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

/**
 * Binding for home_top_movers_item.xml.
 */
public abstract class HomeTopMoversItemBinding extends ViewDataBinding {
  /**
   * Public and final, it holds the view passed in at construction and is the only child view
   * exposed.
   */
  @NonNull
  public final android.view.View chart;

  protected HomeTopMoversItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View chart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
  }

  @NonNull
  public static HomeTopMoversItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTopMoversItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root. A null root with false leaves
    // the tree detached.
    return ViewDataBinding.<HomeTopMoversItemBinding>inflateInternal(inflater, R.layout.i9, root, attachToRoot, component);
  }

  @NonNull
  public static HomeTopMoversItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTopMoversItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no parent layout params.
    return ViewDataBinding.<HomeTopMoversItemBinding>inflateInternal(inflater, R.layout.i9, null, false, component);
  }

  public static HomeTopMoversItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTopMoversItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated from this layout, and casts the shared bind result to
    // this type.
    return (HomeTopMoversItemBinding)bind(component, view, R.layout.i9);
  }
}
