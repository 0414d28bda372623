/*
 * Gives the ways to obtain a binding for layout R.layout.eh, which exposes no view fields or
 * variables. An inflate overload either inflates the layout into an optional parent or builds a
 * detached view, and bind wraps a view that already exists. Each overload without a component
 * argument forwards to a deprecated one with DataBindingUtil's default component, so every route
 * ends in inflateInternal or the library's bind with the same layout id.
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
 * Binding for sort_direction_component.xml.
 */
public abstract class SortDirectionComponentBinding extends ViewDataBinding {
  /**
   * The concrete subclass passes 0 for the local field count because nothing in this layout is
   * observed.
   */
  protected SortDirectionComponentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SortDirectionComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false and a non-null root,
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SortDirectionComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SortDirectionComponentBinding>inflateInternal(inflater, R.layout.eh, root, attachToRoot, component);
  }

  @NonNull
  public static SortDirectionComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SortDirectionComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a root view that is not attached anywhere.
    return ViewDataBinding.<SortDirectionComponentBinding>inflateInternal(inflater, R.layout.eh, null, false, component);
  }

  public static SortDirectionComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SortDirectionComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the result is cast
    // to this type.
    return (SortDirectionComponentBinding)bind(component, view, R.layout.eh);
  }
}
