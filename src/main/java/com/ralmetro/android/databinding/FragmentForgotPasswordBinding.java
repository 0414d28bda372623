/*
 * Holds the views of the forgot-password screen as final fields set once by the constructor, and
 * keeps the RecoverPasswordViewModel for the subclass that binds it. getViewModel returns
 * mViewModel, which stays null until the abstract setViewModel has been called on the subclass.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import ua.ralnorex.cosmos.unauthorized.ui.recover.RecoverPasswordViewModel;

/**
 * Base binding for the forgot-password screen. headerBinding is an included binding object, not a plain
 * view.
 */
public abstract class FragmentForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final UnauthorizedUserHeaderBinding headerBinding;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Group formGroup;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Button submitButton;

  protected RecoverPasswordViewModel mViewModel;

  /**
   * Hands the component, root and number of observed local fields to ViewDataBinding first, then
   * stores the views and the header binding resolved by the subclass from the inflated layout.
   */
  protected FragmentForgotPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputLayout emailLayout, TextView titleText,
      UnauthorizedUserHeaderBinding headerBinding, ProgressBar progressBar, Group formGroup,
      View dividerView, TextView errorText, Button submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailLayout = emailLayout;
    this.titleText = titleText;
    this.headerBinding = headerBinding;
    this.progressBar = progressBar;
    this.formGroup = formGroup;
    this.dividerView = dividerView;
    this.errorText = errorText;
    this.submitButton = submitButton;
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind, so the views pick up the
   * model's state on the next pass.
   */
  public abstract void setViewModel(@Nullable RecoverPasswordViewModel viewModel);

    public RecoverPasswordViewModel getViewModel() {
        return mViewModel;
    }
}
