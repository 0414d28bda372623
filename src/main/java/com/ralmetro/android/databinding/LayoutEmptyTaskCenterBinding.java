/*
 * Provides the typed handle for a layout with one exposed TextView, subtitle, and the static
 * factories that create it. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.pb. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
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
 * Binding for layout_empty_task_center.xml.
 */
public abstract class LayoutEmptyTaskCenterBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and never reassigned; points into the inflated tree.
   */
  @NonNull
  public final android.widget.TextView subtitle;

  /**
   * _localFieldCount is how many observable fields the subclass watches; the Impl passes 0 because
   * nothing here is observed.
   */
  protected LayoutEmptyTaskCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitle = subtitle;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static LayoutEmptyTaskCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is the DataBindingComponent handed to binding adapters and may be null.
   */
  @NonNull
  @Deprecated
  public static LayoutEmptyTaskCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEmptyTaskCenterBinding>inflateInternal(inflater, R.layout.pb, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEmptyTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container.
   */
  @NonNull
  @Deprecated
  public static LayoutEmptyTaskCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutEmptyTaskCenterBinding>inflateInternal(inflater, R.layout.pb, null, false, component);
  }

  public static LayoutEmptyTaskCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of a tree inflated from R.layout.pb; the generic result is cast to this
   * type.
   */
  @Deprecated
  public static LayoutEmptyTaskCenterBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutEmptyTaskCenterBinding)bind(component, view, R.layout.pb);
  }
}
