/*
 * Provides the typed handle for a layout with two TextViews, subtitleText and titleText, and the
 * static factories that inflate or bind it. Every overload ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.lc. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for menu_header_item.xml.
 */
public abstract class MenuHeaderItemBinding extends ViewDataBinding {
  /**
   * Both TextViews are assigned once in the constructor and reference views in the inflated tree.
   */
  @NonNull
  public final android.widget.TextView subtitleText;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the Impl passes 0.
   */
  protected MenuHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView subtitleText, android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * With attachToRoot true the inflated tree joins root. With false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static MenuHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is passed on to binding adapters and may be null.
   */
  @NonNull
  @Deprecated
  public static MenuHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MenuHeaderItemBinding>inflateInternal(inflater, R.layout.lc, root, attachToRoot, component);
  }

  @NonNull
  public static MenuHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root gets no container layout parameters.
   */
  @NonNull
  @Deprecated
  public static MenuHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MenuHeaderItemBinding>inflateInternal(inflater, R.layout.lc, null, false, component);
  }

  public static MenuHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an R.layout.lc tree; the generic result is cast to this type.
   */
  @Deprecated
  public static MenuHeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MenuHeaderItemBinding)bind(component, view, R.layout.lc);
  }
}
