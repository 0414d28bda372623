/*
 * Static factories for the bottom list layout, which exposes no views or variables through this
 * binding. Each inflate and bind overload ends in ViewDataBinding with layout id R.layout.f4.
 * DataBindingUtil's default component is used when none is given.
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
 * Binding for fragment_bottom_list.xml.
 */
public abstract class FragmentBottomListBinding extends ViewDataBinding {
  /**
   * There are no view fields to assign, only the base setup with the subclass's local field count.
   */
  protected FragmentBottomListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentBottomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Keeps the caller's parent and attach flag, and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBottomListBinding>inflateInternal(inflater, R.layout.f4, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBottomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root that the caller must add.
    return ViewDataBinding.<FragmentBottomListBinding>inflateInternal(inflater, R.layout.f4, null, false, component);
  }

  public static FragmentBottomListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBottomListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view of this layout instead of inflating a new one.
    return (FragmentBottomListBinding)bind(component, view, R.layout.f4);
  }
}
