/*
 * Exposes four plain views of layout R.layout.qc, buttonOne, buttonTwo, buttonThree and divider,
 * and declares one bindable property, background, held as an Object. The getter reads the
 * protected field, while the abstract setter is left to the concrete subclass, which stores the
 * value and schedules a rebind. The static factories pass R.layout.qc to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the default or a given component.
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
 * Binding for my_accounts_action_button_item.xml; its Impl subclass binds background onto the views.
 */
public abstract class MyAccountsActionButtonItemBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View buttonOne;

  @NonNull
  public final android.view.View buttonTwo;

  @NonNull
  public final android.view.View buttonThree;

  @NonNull
  public final android.view.View divider;

  @Bindable
  protected java.lang.Object mBackground;

  /**
   * The views are typed as plain View, so callers must cast them to use anything more specific.
   */
  protected MyAccountsActionButtonItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View buttonOne, android.view.View buttonTwo, android.view.View buttonThree, android.view.View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.buttonThree = buttonThree;
    this.divider = divider;
  }

  /**
   * Implementations must store the value in mBackground, because getBackground reads that field
   * directly.
   */
  public abstract void setBackground(@Nullable java.lang.Object background);

  @Nullable
  public java.lang.Object getBackground() {
    return mBackground;
  }

  @NonNull
  public static MyAccountsActionButtonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyAccountsActionButtonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Other inflate overloads end here, and the attach flag decides whether the new tree joins
    // root.
    return ViewDataBinding.<MyAccountsActionButtonItemBinding>inflateInternal(inflater, R.layout.qc, root, attachToRoot, component);
  }

  @NonNull
  public static MyAccountsActionButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyAccountsActionButtonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must place the returned root in a
    // layout.
    return ViewDataBinding.<MyAccountsActionButtonItemBinding>inflateInternal(inflater, R.layout.qc, null, false, component);
  }

  public static MyAccountsActionButtonItemBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from R.layout.qc, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyAccountsActionButtonItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MyAccountsActionButtonItemBinding)bind(component, view, R.layout.qc);
  }
}
