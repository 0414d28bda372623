/*
 * Provides the typed handle for a layout that exposes one TextView, errorText, along with static
 * factories that inflate or bind it. Each overload ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.rb. The forms without a component argument pass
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
 * Binding for layout_input_error.xml.
 */
public abstract class LayoutInputErrorBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; it references the view inside the inflated tree.
   */
  @NonNull
  public final android.widget.TextView errorText;

  /**
   * _localFieldCount is the number of observed fields; the Impl passes 0.
   */
  protected LayoutInputErrorBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorText = errorText;
  }

  /**
   * When attachToRoot is true the new tree joins root. Otherwise root only lends layout
   * parameters.
   */
  @NonNull
  public static LayoutInputErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is passed to binding adapters and may be null.
   */
  @NonNull
  @Deprecated
  public static LayoutInputErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutInputErrorBinding>inflateInternal(inflater, R.layout.rb, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutInputErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so no container layout parameters are applied.
   */
  @NonNull
  @Deprecated
  public static LayoutInputErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutInputErrorBinding>inflateInternal(inflater, R.layout.rb, null, false, component);
  }

  public static LayoutInputErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root inflated from R.layout.rb; the result is cast to this type.
   */
  @Deprecated
  public static LayoutInputErrorBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutInputErrorBinding)bind(component, view, R.layout.rb);
  }
}
