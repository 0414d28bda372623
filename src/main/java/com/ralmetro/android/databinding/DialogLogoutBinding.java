/*
 * Gives typed access to dialog_logout.xml: a title TextView and a primary Button, held as final
 * fields. The public factories add DataBindingUtil.getDefaultComponent() and forward to deprecated
 * overloads. Those overloads call inflateInternal or bind with R.layout.D2. A layout change
 * therefore has to be reflected in three calls that name R.layout.D2.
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
 * Binding for dialog_logout.xml.
 */
public abstract class DialogLogoutBinding extends ViewDataBinding {
  /**
   * Non-null once constructed; the subclass casts it from the mapped bindings array.
   */
  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.Button primaryButton;

  /**
   * The view parameters are positional, so their order must match the order in which the subclass
   * passes the mapped views.
   */
  protected DialogLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView titleText, android.widget.Button primaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.primaryButton = primaryButton;
  }

  /**
   * attachToRoot decides whether the new tree is added to root or root only supplies layout
   * params.
   */
  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards the optional component straight to inflateInternal together with R.layout.D2.
   */
  @NonNull
  @Deprecated
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLogoutBinding>inflateInternal(inflater, R.layout.D2, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root has no container layout params.
   */
  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogLogoutBinding>inflateInternal(inflater, R.layout.D2, null, false, component);
  }

  /**
   * Wraps an existing view; the cast means the view must have been inflated from R.layout.D2.
   */
  public static DialogLogoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLogoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLogoutBinding)bind(component, view, R.layout.D2);
  }
}
