/*
 * Provides the typed handle for a layout that exposes two TextViews, subtitleText and titleText,
 * plus static factories to inflate or bind it. Each overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.kc. The forms without a component argument
 * pass DataBindingUtil.getDefaultComponent().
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
 * Binding for menu_child_item.xml.
 */
public abstract class MenuChildItemBinding extends ViewDataBinding {
  /**
   * Both TextViews are set once in the constructor and point into the inflated tree.
   */
  @NonNull
  public final android.widget.TextView subtitleText;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * _localFieldCount is how many observed fields the subclass tracks; the Impl passes 0.
   */
  protected MenuChildItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView subtitleText, android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * attachToRoot true adds the tree to root. With false, root only contributes layout parameters.
   */
  @NonNull
  public static MenuChildItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is the DataBindingComponent handed to binding adapters and may be null.
   */
  @NonNull
  @Deprecated
  public static MenuChildItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MenuChildItemBinding>inflateInternal(inflater, R.layout.kc, root, attachToRoot, component);
  }

  @NonNull
  public static MenuChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so no container layout parameters apply to the root.
   */
  @NonNull
  @Deprecated
  public static MenuChildItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MenuChildItemBinding>inflateInternal(inflater, R.layout.kc, null, false, component);
  }

  public static MenuChildItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root inflated from R.layout.kc; the result is cast to this type.
   */
  @Deprecated
  public static MenuChildItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MenuChildItemBinding)bind(component, view, R.layout.kc);
  }
}
