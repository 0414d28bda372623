/*
 * Declares the binding type for a layout that exposes no child views, leaving only the root,
 * together with static factories. Each inflate overload reaches ViewDataBinding.inflateInternal
 * with R.layout.b9, and each bind overload reaches ViewDataBinding's bind with the same constant.
 * Overloads without a component fill in DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated forms.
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
 * Binding for home_tab_custom_layout.xml.
 */
public abstract class HomeTabCustomLayoutBinding extends ViewDataBinding {
  /**
   * No view fields are taken, so callers reach the layout only through the base class's getRoot().
   */
  protected HomeTabCustomLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HomeTabCustomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTabCustomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A null parent means no layout parameters are taken from one and nothing is attached,
    // whatever attachToRoot says.
    return ViewDataBinding.<HomeTabCustomLayoutBinding>inflateInternal(inflater, R.layout.b9, root, attachToRoot, component);
  }

  @NonNull
  public static HomeTabCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTabCustomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always detached: the caller must add the returned root to a parent itself.
    return ViewDataBinding.<HomeTabCustomLayoutBinding>inflateInternal(inflater, R.layout.b9, null, false, component);
  }

  public static HomeTabCustomLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTabCustomLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must belong to this layout for the cast to hold.
    return (HomeTabCustomLayoutBinding)bind(component, view, R.layout.b9);
  }
}
