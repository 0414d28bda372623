/*
 * Abstract binding for the password-recovery dialog, holding confirm and cancel buttons, a title,
 * an email TextInputLayout, a message text and the RecoverPasswordViewModel variable. The subclass
 * passes the views to the constructor and implements setViewModel, which in
 * ForgetPasswordDialogContentBindingImpl also flags a rebind. getViewModel returns the value last
 * set, or null before any call.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ua.ralnorex.cosmos.unauthorized.ui.recover.RecoverPasswordViewModel;

public abstract class ForgetPasswordDialogContentBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final MaterialTextView messageText;

  @Bindable
  protected RecoverPasswordViewModel viewModel;

  protected ForgetPasswordDialogContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button confirmButton, Button cancelButton, TextView titleText,
      TextInputLayout emailLayout, MaterialTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.titleText = titleText;
    this.emailLayout = emailLayout;
    this.messageText = messageText;
  }

  public abstract void setViewModel(@Nullable RecoverPasswordViewModel viewModel);

  @Nullable
  public RecoverPasswordViewModel getViewModel() {
    return viewModel;
  }
}
