/*
 * Gives typed access to an inflated layout that declares no variables and exposes no child views,
 * so it adds nothing beyond ViewDataBinding itself. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the same layout id. The one- and three-argument
 * forms pass DataBindingUtil.getDefaultComponent() along to the deprecated component-taking forms.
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
 * Binding for withdraw_add_method_item.xml.
 */
public abstract class WithdrawAddMethodItemBinding extends ViewDataBinding {
  /**
   * Protected, so instances come only from a subclass, which passes zero as the local field count
   * because no observable fields are tracked.
   */
  protected WithdrawAddMethodItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the process-wide default component; with attachToRoot false, the parent only supplies
   * layout parameters for the new root view.
   */
  @NonNull
  public static WithdrawAddMethodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the component-free overloads reach it by passing the default component.
   */
  @NonNull
  @Deprecated
  public static WithdrawAddMethodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WithdrawAddMethodItemBinding>inflateInternal(inflater, R.layout.Pi, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container until it is added somewhere.
   */
  @NonNull
  public static WithdrawAddMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; it differs from the overload above only in fixing the parent to null and
   * attachToRoot to false.
   */
  @NonNull
  @Deprecated
  public static WithdrawAddMethodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WithdrawAddMethodItemBinding>inflateInternal(inflater, R.layout.Pi, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static WithdrawAddMethodItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding found for the view was made for this layout.
   */
  @Deprecated
  public static WithdrawAddMethodItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (WithdrawAddMethodItemBinding)bind(component, view, R.layout.Pi);
  }
}
