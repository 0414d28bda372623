/*
 * Abstract binding that holds seven final view references for one layout: five TextViews, an
 * ImageView and a plain View. The constructor is called only by the Impl subclass after it maps
 * the views, and it stores them unchanged. Nothing here writes text or images into them. Static
 * inflate and bind factories all pass R.layout.bj to ViewDataBinding, and the overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent().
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
 * Binding for withdraw_select_method_item.xml.
 */
public abstract class WithdrawSelectMethodItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView subtitleText;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final android.view.View chevron;

  @NonNull
  public final android.widget.TextView statusText;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView amountText;

  @NonNull
  public final android.widget.TextView descriptionText;

  /**
   * The only ImageView reference, and this binding sets no drawable on it.
   */
  @NonNull
  public final android.widget.ImageView icon;

  /**
   * Each argument matches a slot of the Impl subclass's bindings array, subtitleText at 1 through
   * icon at 7.
   */
  protected WithdrawSelectMethodItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView subtitleText, android.view.View chevron, android.widget.TextView statusText, android.widget.TextView titleText, android.widget.TextView amountText, android.widget.TextView descriptionText, android.widget.ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleText = subtitleText;
    this.chevron = chevron;
    this.statusText = statusText;
    this.titleText = titleText;
    this.amountText = amountText;
    this.descriptionText = descriptionText;
    this.icon = icon;
  }

  @NonNull
  public static WithdrawSelectMethodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, and attachToRoot only takes effect when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WithdrawSelectMethodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WithdrawSelectMethodItemBinding>inflateInternal(inflater, R.layout.bj, root, attachToRoot, component);
  }

  @NonNull
  public static WithdrawSelectMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WithdrawSelectMethodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the inflated row starts detached.
    return ViewDataBinding.<WithdrawSelectMethodItemBinding>inflateInternal(inflater, R.layout.bj, null, false, component);
  }

  public static WithdrawSelectMethodItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WithdrawSelectMethodItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of R.layout.bj.
    return (WithdrawSelectMethodItemBinding)bind(component, view, R.layout.bj);
  }
}
