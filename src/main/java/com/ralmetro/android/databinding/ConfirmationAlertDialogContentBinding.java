/*
 * Typed handle for layout R.layout.m1 that holds a message text view and two nested
 * ButtonComponentBinding objects for the confirm and cancel buttons. The nested objects are full
 * bindings of their own included layouts, so button views are reached through confirmButton and
 * cancelButton. Every inflate and bind overload uses the one layout id, and the component defaults
 * to DataBindingUtil.getDefaultComponent().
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
 * Binding for confirmation_alert_dialog_content.xml.
 */
public abstract class ConfirmationAlertDialogContentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView messageText;

  /**
   * Binding of an included layout whose root sits inside this tree; the subclass registers it as
   * contained, so rebinding cascades to it.
   */
  @NonNull
  public final ButtonComponentBinding confirmButton;

  @NonNull
  public final ButtonComponentBinding cancelButton;

  /**
   * The subclass passes the message view and the two nested bindings in this order, already
   * resolved from the mapped view tree.
   */
  protected ConfirmationAlertDialogContentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView messageText, ButtonComponentBinding confirmButton, ButtonComponentBinding cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
  }

  @NonNull
  public static ConfirmationAlertDialogContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmationAlertDialogContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false and root is non-null, root only supplies layout params for the
    // new view.
    return ViewDataBinding.<ConfirmationAlertDialogContentBinding>inflateInternal(inflater, R.layout.m1, root, attachToRoot, component);
  }

  @NonNull
  public static ConfirmationAlertDialogContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmationAlertDialogContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ConfirmationAlertDialogContentBinding>inflateInternal(inflater, R.layout.m1, null, false, component);
  }

  public static ConfirmationAlertDialogContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfirmationAlertDialogContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an R.layout.m1 inflation for the lookup to yield this type.
    return (ConfirmationAlertDialogContentBinding)bind(component, view, R.layout.m1);
  }
}
