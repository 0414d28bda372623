/*
 * Abstract data-binding class for a layout with two buttons, exposed as the final fields
 * firstButton and secondButton. It declares no binding variables. Every inflate and bind overload
 * resolves to R.layout.K3 through ViewDataBinding, and the shown Impl subclass fills both fields
 * from the mapped view tree.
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
 * Binding for fragment_activate_security_features.xml.
 */
public abstract class FragmentActivateSecurityFeaturesBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button secondButton;

  @NonNull
  public final android.widget.Button firstButton;

  /**
   * The buttons arrive second before first, which is the order the Impl passes them. The Impl
   * passes 0 for _localFieldCount because nothing is observed.
   */
  protected FragmentActivateSecurityFeaturesBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button secondButton, android.widget.Button firstButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.secondButton = secondButton;
    this.firstButton = firstButton;
  }

  /**
   * Uses the default component; with attachToRoot false, root only lends its layout parameters.
   */
  @NonNull
  public static FragmentActivateSecurityFeaturesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads let a caller pass its own component, while the others pass the
   * default one.
   */
  @NonNull
  @Deprecated
  public static FragmentActivateSecurityFeaturesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentActivateSecurityFeaturesBinding>inflateInternal(inflater, R.layout.K3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActivateSecurityFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActivateSecurityFeaturesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentActivateSecurityFeaturesBinding>inflateInternal(inflater, R.layout.K3, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from R.layout.K3.
   */
  public static FragmentActivateSecurityFeaturesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActivateSecurityFeaturesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentActivateSecurityFeaturesBinding)bind(component, view, R.layout.K3);
  }
}
