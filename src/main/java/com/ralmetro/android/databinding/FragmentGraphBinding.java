/*
 * Provides static factories that inflate the R.layout.c5 layout or attach a binding to a view
 * already inflated from it; the binding exposes no child views. Each overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.c5, and the non-deprecated
 * overloads pass DataBindingUtil.getDefaultComponent() as the component.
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
 * Binding for fragment_graph.xml.
 */
public abstract class FragmentGraphBinding extends ViewDataBinding {
  protected FragmentGraphBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentGraphBinding>inflateInternal(inflater, R.layout.c5, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentGraphBinding>inflateInternal(inflater, R.layout.c5, null, false, component);
  }

  public static FragmentGraphBinding bind(@NonNull View view) {
    // The view must come from R.layout.c5; the result of ViewDataBinding.bind is cast to this
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGraphBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGraphBinding)bind(component, view, R.layout.c5);
  }
}
