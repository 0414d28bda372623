/*
 * Abstract data-binding type for a layout that declares no variables and exposes no view fields.
 * Callers get an instance from the static inflate and bind methods. The overloads without a
 * component (both inflate forms and bind(View)) fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the overloads that take one. Those hand R.layout.pj to ViewDataBinding, which builds
 * the concrete subclass and returns it typed as this class.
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
 * Binding for withdrawal2_main_error_server.xml.
 */
public abstract class Withdrawal2MainErrorServerBinding extends ViewDataBinding {
  /**
   * The Impl passes 0 for _localFieldCount because this layout has no observed fields to track.
   */
  protected Withdrawal2MainErrorServerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static Withdrawal2MainErrorServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Withdrawal2MainErrorServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.pj under root, adds the view to root only when
    // attachToRoot is true, and returns the binding rather than root.
    return ViewDataBinding.<Withdrawal2MainErrorServerBinding>inflateInternal(inflater, R.layout.pj, root, attachToRoot, component);
  }

  @NonNull
  public static Withdrawal2MainErrorServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Withdrawal2MainErrorServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<Withdrawal2MainErrorServerBinding>inflateInternal(inflater, R.layout.pj, null, false, component);
  }

  public static Withdrawal2MainErrorServerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Withdrawal2MainErrorServerBinding bind(@NonNull View view, @Nullable Object component) {
    return (Withdrawal2MainErrorServerBinding)bind(component, view, R.layout.pj);
  }
}
