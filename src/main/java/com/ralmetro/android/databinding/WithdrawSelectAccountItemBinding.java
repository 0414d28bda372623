/*
 * Exposes a LinearLayout child and an untyped account slot for an inflated layout. mAccount
 * changes only through setAccount, which this class leaves abstract, and getAccount returns it.
 * Because the slot is declared as Object, any type can be stored here, and type checks are left to
 * whatever reads it. Every static inflate and bind overload goes through ViewDataBinding with the
 * same layout id.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

/**
 * Binding for withdraw_select_account_item.xml; its Impl subclass binds account onto the views.
 */
public abstract class WithdrawSelectAccountItemBinding extends ViewDataBinding {
  /**
   * Final; set once from the constructor argument.
   */
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @Bindable
  protected java.lang.Object mAccount;

  protected WithdrawSelectAccountItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  /**
   * Implementations have to store into mAccount for getAccount to reflect the change.
   */
  public abstract void setAccount(@Nullable java.lang.Object account);

  /**
   * Null until an account has been set, and again after setAccount(null).
   */
  @Nullable
  public java.lang.Object getAccount() {
    return mAccount;
  }

  /**
   * With attachToRoot false, the parent only lends layout parameters.
   */
  @NonNull
  public static WithdrawSelectAccountItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the component-free forms reach it with the default component.
   */
  @NonNull
  @Deprecated
  public static WithdrawSelectAccountItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WithdrawSelectAccountItemBinding>inflateInternal(inflater, R.layout.Xi, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so no container layout parameters apply.
   */
  @NonNull
  public static WithdrawSelectAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; it fixes the parent to null and attachToRoot to false.
   */
  @NonNull
  @Deprecated
  public static WithdrawSelectAccountItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WithdrawSelectAccountItemBinding>inflateInternal(inflater, R.layout.Xi, null, false, component);
  }

  /**
   * Wraps an existing view of this layout.
   */
  public static WithdrawSelectAccountItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view's binding was made for this layout.
   */
  @Deprecated
  public static WithdrawSelectAccountItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (WithdrawSelectAccountItemBinding)bind(component, view, R.layout.Xi);
  }
}
