/*
 * Abstract binding with no view fields, only factories for inflating or binding its layout. Every
 * inflate and bind overload passes R.layout.dj to ViewDataBinding. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * ones.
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
 * Binding for withdraw_select_method_unable_title_item.xml.
 */
public abstract class WithdrawSelectMethodUnableTitleItemBinding extends ViewDataBinding {
  /**
   * No view arguments, because the layout exposes none; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected WithdrawSelectMethodUnableTitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static WithdrawSelectMethodUnableTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a null root, attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WithdrawSelectMethodUnableTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WithdrawSelectMethodUnableTitleItemBinding>inflateInternal(inflater, R.layout.dj, root, attachToRoot, component);
  }

  @NonNull
  public static WithdrawSelectMethodUnableTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WithdrawSelectMethodUnableTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the result is detached.
    return ViewDataBinding.<WithdrawSelectMethodUnableTitleItemBinding>inflateInternal(inflater, R.layout.dj, null, false, component);
  }

  public static WithdrawSelectMethodUnableTitleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WithdrawSelectMethodUnableTitleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of R.layout.dj.
    return (WithdrawSelectMethodUnableTitleItemBinding)bind(component, view, R.layout.dj);
  }
}
