/*
 * Provides a binding object for the R.layout.o8 layout that exposes no child views, only what
 * ViewDataBinding offers, such as getRoot(). Instances come from inflating R.layout.o8 through
 * ViewDataBinding.inflateInternal or from wrapping an inflated tree through ViewDataBinding.bind.
 * Overloads without a component take DataBindingUtil.getDefaultComponent().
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
 * Binding for home_complete_registration_item.xml.
 */
public abstract class HomeCompleteRegistrationItemBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; there are no view fields to store.
   */
  protected HomeCompleteRegistrationItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot false, root supplies layout parameters only, and the caller attaches the
   * returned root view.
   */
  @NonNull
  public static HomeCompleteRegistrationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCompleteRegistrationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeCompleteRegistrationItemBinding>inflateInternal(inflater, R.layout.o8, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the root's layout_ attributes are not applied as layout parameters.
   */
  @NonNull
  public static HomeCompleteRegistrationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCompleteRegistrationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeCompleteRegistrationItemBinding>inflateInternal(inflater, R.layout.o8, null, false, component);
  }

  /**
   * The view must be the root of an R.layout.o8 tree; the default component is used.
   */
  public static HomeCompleteRegistrationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeCompleteRegistrationItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeCompleteRegistrationItemBinding)bind(component, view, R.layout.o8);
  }
}
