/*
 * Declares the binding type for a layout with a TextView and a LinearLayout, exposed as textView
 * and rootLayout, together with static factories. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twins, which call
 * ViewDataBinding.inflateInternal with R.layout.a9. bind follows the same pattern through
 * ViewDataBinding's bind.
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
 * Binding for home_search_item.xml.
 */
public abstract class HomeSearchItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView textView;

  @NonNull
  public final android.widget.LinearLayout rootLayout;

  /**
   * The subclass finds both views before this runs. The fields are final, so they stay fixed for
   * the binding's lifetime.
   */
  protected HomeSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView textView, android.widget.LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static HomeSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to the parent immediately, while false uses the
    // parent only for layout parameters.
    return ViewDataBinding.<HomeSearchItemBinding>inflateInternal(inflater, R.layout.a9, root, attachToRoot, component);
  }

  @NonNull
  public static HomeSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root carries no parent layout parameters until the caller places
    // it.
    return ViewDataBinding.<HomeSearchItemBinding>inflateInternal(inflater, R.layout.a9, null, false, component);
  }

  public static HomeSearchItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeSearchItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view comes from this layout.
    return (HomeSearchItemBinding)bind(component, view, R.layout.a9);
  }
}
