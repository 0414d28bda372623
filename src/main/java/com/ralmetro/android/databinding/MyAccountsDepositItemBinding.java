/*
 * Exposes the four views of layout R.layout.rc as final fields: a description TextView, an amount
 * TextView, a deposit Button and a bonus tips LinearLayout. It offers static factories that
 * inflate or bind that layout. Each factory passes R.layout.rc to the ViewDataBinding helpers, and
 * the concrete subclass finds the views and fills the fields through the protected constructor.
 * There are no bindable variables, so callers set text and listeners on the fields directly.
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
 * Binding for my_accounts_deposit_item.xml.
 */
public abstract class MyAccountsDepositItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView descriptionText;

  @NonNull
  public final android.widget.TextView amountText;

  @NonNull
  public final android.widget.Button depositButton;

  @NonNull
  public final android.widget.LinearLayout bonusTipsLayout;

  /**
   * Subclasses pass the views in the order the fields are declared; only the field names can be
   * seen from outside.
   */
  protected MyAccountsDepositItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView descriptionText, android.widget.TextView amountText, android.widget.Button depositButton, android.widget.LinearLayout bonusTipsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
    this.amountText = amountText;
    this.depositButton = depositButton;
    this.bonusTipsLayout = bonusTipsLayout;
  }

  @NonNull
  public static MyAccountsDepositItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so the deprecated overload that takes a component
    // is never needed for normal inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyAccountsDepositItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyAccountsDepositItemBinding>inflateInternal(inflater, R.layout.rc, root, attachToRoot, component);
  }

  @NonNull
  public static MyAccountsDepositItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyAccountsDepositItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parent null and attach false: the root is returned detached, and its XML layout params are
    // not resolved against a parent.
    return ViewDataBinding.<MyAccountsDepositItemBinding>inflateInternal(inflater, R.layout.rc, null, false, component);
  }

  public static MyAccountsDepositItemBinding bind(@NonNull View view) {
    // Use this when the view tree already exists, for example after inflating R.layout.rc some
    // other way.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyAccountsDepositItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MyAccountsDepositItemBinding)bind(component, view, R.layout.rc);
  }
}
