/*
 * Provides a binding for the R.layout.r8 layout that declares no view fields, so callers use
 * getRoot() for its views. Instances come from ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.r8. Component-less overloads fall back to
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
 * Binding for home_crypto_hot.xml.
 */
public abstract class HomeCryptoHotBinding extends ViewDataBinding {
  /**
   * Only passes its arguments to ViewDataBinding.
   */
  protected HomeCryptoHotBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * When attachToRoot is false, root only lends layout parameters, and the caller attaches the
   * result.
   */
  @NonNull
  public static HomeCryptoHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCryptoHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeCryptoHotBinding>inflateInternal(inflater, R.layout.r8, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so layout_ attributes on the root are ignored.
   */
  @NonNull
  public static HomeCryptoHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCryptoHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeCryptoHotBinding>inflateInternal(inflater, R.layout.r8, null, false, component);
  }

  /**
   * The view given must be the root of an R.layout.r8 tree.
   */
  public static HomeCryptoHotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeCryptoHotBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeCryptoHotBinding)bind(component, view, R.layout.r8);
  }
}
