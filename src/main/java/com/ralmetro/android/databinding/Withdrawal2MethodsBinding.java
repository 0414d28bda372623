/*
 * Abstract binding for a layout with no variables and no exposed views; callers get it from the
 * static inflate or bind methods and use its root. Overloads without a component look up
 * DataBindingUtil.getDefaultComponent() and delegate to the component-taking versions. Those give
 * R.layout.sj to ViewDataBinding, so the library creates the matching concrete class.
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
 * Binding for withdrawal2_methods.xml.
 */
public abstract class Withdrawal2MethodsBinding extends ViewDataBinding {
  protected Withdrawal2MethodsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static Withdrawal2MethodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root, and the binding, not root, is
    // still what comes back.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Withdrawal2MethodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Withdrawal2MethodsBinding>inflateInternal(inflater, R.layout.sj, root, attachToRoot, component);
  }

  @NonNull
  public static Withdrawal2MethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Withdrawal2MethodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<Withdrawal2MethodsBinding>inflateInternal(inflater, R.layout.sj, null, false, component);
  }

  public static Withdrawal2MethodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Withdrawal2MethodsBinding bind(@NonNull View view, @Nullable Object component) {
    // bind wraps a view that was already inflated instead of inflating a new one.
    return (Withdrawal2MethodsBinding)bind(component, view, R.layout.sj);
  }
}
