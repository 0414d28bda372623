/*
 * Base type for a dialog content layout with confirm and cancel buttons, a message text and an
 * included progress component. It exposes those views and two bound values, loading and enabled,
 * and leaves the loading setter to the implementation.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DeleteAlertDialogContentBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ProgressComponentBinding progressComponent;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView messageText;

  /**
   * Holds the last value passed to setLoading, which may be null, and getLoading reads it back.
   */
  protected Boolean loading;

  /**
   * Written by the implementation's setEnabled; this class has no getter for it.
   */
  protected Boolean enabled;

  protected DeleteAlertDialogContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, ProgressComponentBinding progressComponent, Button cancelButton,
      TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.progressComponent = progressComponent;
    this.cancelButton = cancelButton;
    this.messageText = messageText;
  }

  public abstract void setLoading(@Nullable Boolean loading);

    public Boolean getLoading() {
        return loading;
    }
}
