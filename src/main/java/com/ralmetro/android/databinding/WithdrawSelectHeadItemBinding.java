/*
 * Wraps an inflated layout that declares no variables and exposes no child views, so callers only
 * reach its root. Every static inflate and bind overload resolves through ViewDataBinding with the
 * same layout id. The one- and three-argument forms pass DataBindingUtil.getDefaultComponent() to
 * the deprecated forms that take a component.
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
 * Binding for withdraw_select_head_item.xml.
 */
public abstract class WithdrawSelectHeadItemBinding extends ViewDataBinding {
  /**
   * Protected, with nothing to store beyond what the superclass keeps.
   */
  protected WithdrawSelectHeadItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot false, the parent only lends layout parameters and the caller adds the root
   * itself.
   */
  @NonNull
  public static WithdrawSelectHeadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the component-free overloads reach it with the default component.
   */
  @NonNull
  @Deprecated
  public static WithdrawSelectHeadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WithdrawSelectHeadItemBinding>inflateInternal(inflater, R.layout.Yi, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so no container layout parameters apply.
   */
  @NonNull
  public static WithdrawSelectHeadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; it fixes the parent to null and attachToRoot to false.
   */
  @NonNull
  @Deprecated
  public static WithdrawSelectHeadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WithdrawSelectHeadItemBinding>inflateInternal(inflater, R.layout.Yi, null, false, component);
  }

  /**
   * Wraps an existing view of this layout instead of inflating a new one.
   */
  public static WithdrawSelectHeadItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view's binding belongs to this layout.
   */
  @Deprecated
  public static WithdrawSelectHeadItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (WithdrawSelectHeadItemBinding)bind(component, view, R.layout.Yi);
  }
}
