/*
 * Typed handle for the layout resource R.layout.l1, with static factories that inflate that layout
 * or wrap a view already inflated from it. Every overload ends in ViewDataBinding.inflateInternal
 * or the inherited bind, always with that one layout id. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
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
 * Binding for confirm_cancel_buttons.xml.
 */
public abstract class ConfirmCancelButtonsBinding extends ViewDataBinding {
  /**
   * Protected, so instances come from the factories below; the concrete subclass supplies the
   * local field count.
   */
  protected ConfirmCancelButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ConfirmCancelButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmCancelButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false and root is non-null, root only supplies layout params and the
    // new view is not added to it.
    return ViewDataBinding.<ConfirmCancelButtonsBinding>inflateInternal(inflater, R.layout.l1, root, attachToRoot, component);
  }

  @NonNull
  public static ConfirmCancelButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmCancelButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated root gets no parent layout params and stays
    // detached.
    return ViewDataBinding.<ConfirmCancelButtonsBinding>inflateInternal(inflater, R.layout.l1, null, false, component);
  }

  public static ConfirmCancelButtonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfirmCancelButtonsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an R.layout.l1 inflation for the inherited lookup to produce
    // this type.
    return (ConfirmCancelButtonsBinding)bind(component, view, R.layout.l1);
  }
}
