/*
 * Abstract binding that exposes one TextView, tipsText, and offers static factories that inflate a
 * new view or bind an existing one. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.Zi. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads, which do the
 * work.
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
 * Binding for withdraw_select_method_eror_tips_item.xml.
 */
public abstract class WithdrawSelectMethodErorTipsItemBinding extends ViewDataBinding {
  /**
   * Non-null and final: the constructor sets it once from the view the Impl subclass maps at slot
   * 1.
   */
  @NonNull
  public final android.widget.TextView tipsText;

  /**
   * Only subclasses construct it, and _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected WithdrawSelectMethodErorTipsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tipsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tipsText = tipsText;
  }

  @NonNull
  public static WithdrawSelectMethodErorTipsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated overload performs the inflation, and the three-argument overload reaches it
   * with the default component.
   */
  @NonNull
  @Deprecated
  public static WithdrawSelectMethodErorTipsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WithdrawSelectMethodErorTipsItemBinding>inflateInternal(inflater, R.layout.Zi, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new root is not attached to anything.
   */
  @NonNull
  public static WithdrawSelectMethodErorTipsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WithdrawSelectMethodErorTipsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WithdrawSelectMethodErorTipsItemBinding>inflateInternal(inflater, R.layout.Zi, null, false, component);
  }

  public static WithdrawSelectMethodErorTipsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever ViewDataBinding.bind returns for R.layout.Zi, so view is expected to be the
   * root of that layout.
   */
  @Deprecated
  public static WithdrawSelectMethodErorTipsItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (WithdrawSelectMethodErorTipsItemBinding)bind(component, view, R.layout.Zi);
  }
}
