/*
 * Exposes a single TextView from an inflated layout that has no variables, leaving its text to the
 * caller. The field is final and taken only from the constructor argument. Every static inflate
 * and bind overload resolves through ViewDataBinding with the same layout id. The one- and
 * three-argument overloads supply DataBindingUtil.getDefaultComponent().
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
 * Binding for withdraw_result_method_item.xml.
 */
public abstract class WithdrawResultMethodItemBinding extends ViewDataBinding {
  /**
   * Final; the only child view this binding exposes.
   */
  @NonNull
  public final android.widget.TextView methodText;

  /**
   * Protected, so instances come from a subclass that has already located the TextView.
   */
  protected WithdrawResultMethodItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView methodText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.methodText = methodText;
  }

  /**
   * With attachToRoot false, the parent only lends layout parameters and the caller adds the root
   * itself.
   */
  @NonNull
  public static WithdrawResultMethodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the component-free forms reach it with the default component.
   */
  @NonNull
  @Deprecated
  public static WithdrawResultMethodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WithdrawResultMethodItemBinding>inflateInternal(inflater, R.layout.Wi, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so no container layout parameters are applied.
   */
  @NonNull
  public static WithdrawResultMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; it fixes the parent to null and attachToRoot to false.
   */
  @NonNull
  @Deprecated
  public static WithdrawResultMethodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WithdrawResultMethodItemBinding>inflateInternal(inflater, R.layout.Wi, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating a new one.
   */
  public static WithdrawResultMethodItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view's binding was made for this layout.
   */
  @Deprecated
  public static WithdrawResultMethodItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (WithdrawResultMethodItemBinding)bind(component, view, R.layout.Wi);
  }
}
