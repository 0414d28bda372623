/*
 * Minimal base for layout R.layout.Fd: no variables and no public view fields, only the static
 * inflate and bind entry points. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the Deprecated ones, which call
 * inflateInternal or bind.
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
 * Binding for payment_input_layout.xml.
 */
public abstract class PaymentInputLayoutBinding extends ViewDataBinding {
  /**
   * The local field count comes from the subclass, which passes 0.
   */
  protected PaymentInputLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PaymentInputLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentInputLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the inflated tree joins root.
    return ViewDataBinding.<PaymentInputLayoutBinding>inflateInternal(inflater, R.layout.Fd, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentInputLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached tree with no parent layout parameters applied.
    return ViewDataBinding.<PaymentInputLayoutBinding>inflateInternal(inflater, R.layout.Fd, null, false, component);
  }

  public static PaymentInputLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentInputLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated R.layout.Fd view and casts the result.
    return (PaymentInputLayoutBinding)bind(component, view, R.layout.Fd);
  }
}
