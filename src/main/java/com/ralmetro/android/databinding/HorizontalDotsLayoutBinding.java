/*
 * Base class for the horizontal dots layout. It exposes one child view, dots, typed as a plain
 * View. The inflate overloads without a component add DataBindingUtil's default component, and all
 * inflate overloads reach inflateInternal with this layout resource. bind wraps an existing root
 * view of the same layout.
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
 * Binding for horizontal_dots_layout.xml.
 */
public abstract class HorizontalDotsLayoutBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the concrete subclass passes in.
   */
  @NonNull
  public final android.view.View dots;

  /**
   * _localFieldCount is the number of fields the binding observes.
   */
  protected HorizontalDotsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View dots) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dots = dots;
  }

  @NonNull
  public static HorizontalDotsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, root must be non-null to receive the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HorizontalDotsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HorizontalDotsLayoutBinding>inflateInternal(inflater, R.layout.k9, root, attachToRoot, component);
  }

  @NonNull
  public static HorizontalDotsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HorizontalDotsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated without a parent, so the caller must attach the returned root.
    return ViewDataBinding.<HorizontalDotsLayoutBinding>inflateInternal(inflater, R.layout.k9, null, false, component);
  }

  public static HorizontalDotsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HorizontalDotsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that is the root of this layout.
    return (HorizontalDotsLayoutBinding)bind(component, view, R.layout.k9);
  }
}
