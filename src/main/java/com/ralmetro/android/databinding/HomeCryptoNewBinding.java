/*
 * Creates bindings for the layout R.layout.t8, either by inflating it or by attaching to a view
 * that is already inflated. The plain inflate and bind overloads pass DataBindingUtil's default
 * component to their deprecated twins, and those do the work through ViewDataBinding. The type
 * exposes no views and no variables, so callers get little more than the root view and the rebind
 * machinery.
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
 * Binding for home_crypto_new.xml.
 */
public abstract class HomeCryptoNewBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; the local field count is the number of observable fields a
   * subclass tracks.
   */
  protected HomeCryptoNewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Used when the view goes into a parent: with attachToRoot true the inflated view is added to
   * root.
   */
  @NonNull
  public static HomeCryptoNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCryptoNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only to give the new view fitting layout params.
    return ViewDataBinding.<HomeCryptoNewBinding>inflateInternal(inflater, R.layout.t8, root, attachToRoot, component);
  }

  @NonNull
  public static HomeCryptoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCryptoNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false yield a detached view without parent layout params.
    return ViewDataBinding.<HomeCryptoNewBinding>inflateInternal(inflater, R.layout.t8, null, false, component);
  }

  public static HomeCryptoNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeCryptoNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view passed in should come from R.layout.t8.
    return (HomeCryptoNewBinding)bind(component, view, R.layout.t8);
  }
}
