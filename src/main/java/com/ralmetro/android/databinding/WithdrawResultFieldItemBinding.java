/*
 * Exposes two TextViews from an inflated layout that declares no variables, so callers fill both
 * texts themselves. Both fields are final and come only from the constructor arguments. Every
 * static inflate and bind overload resolves through ViewDataBinding with the same layout id. The
 * one- and three-argument forms supply DataBindingUtil.getDefaultComponent().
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
 * Binding for withdraw_result_field_item.xml.
 */
public abstract class WithdrawResultFieldItemBinding extends ViewDataBinding {
  /**
   * Final; set once from the first TextView argument.
   */
  @NonNull
  public final android.widget.TextView firstText;

  /**
   * Same type as firstText, so only argument position distinguishes the two.
   */
  @NonNull
  public final android.widget.TextView secondText;

  /**
   * Order matters: swapping the two TextView arguments compiles but exchanges which view each
   * field names.
   */
  protected WithdrawResultFieldItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView firstText, android.widget.TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
  }

  /**
   * With attachToRoot false, the parent only lends layout parameters and the caller adds the root
   * itself.
   */
  @NonNull
  public static WithdrawResultFieldItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the component-free forms call it with the default component.
   */
  @NonNull
  @Deprecated
  public static WithdrawResultFieldItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WithdrawResultFieldItemBinding>inflateInternal(inflater, R.layout.Vi, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so no container layout parameters are applied.
   */
  @NonNull
  public static WithdrawResultFieldItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; it fixes the parent to null and attachToRoot to false.
   */
  @NonNull
  @Deprecated
  public static WithdrawResultFieldItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WithdrawResultFieldItemBinding>inflateInternal(inflater, R.layout.Vi, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating.
   */
  public static WithdrawResultFieldItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding belongs to this layout.
   */
  @Deprecated
  public static WithdrawResultFieldItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (WithdrawResultFieldItemBinding)bind(component, view, R.layout.Vi);
  }
}
