/*
 * Declares the views of the forget-password input screen as final fields, filled once through the
 * constructor, and holds the ForgetPasswordInputViewModel that a subclass binds into those views.
 * The model lives in the protected mViewModel field. The abstract setViewModel is left to assign
 * that field, and getViewModel simply returns it, so it reads null until a setter has run.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import ua.ralnorex.cosmos.ui.loading.widget.MaskLoadingButton;
import ua.ralnorex.cosmos.unauthorized.ui.recover.ForgetPasswordInputViewModel;

public abstract class FragmentForgetPasswordInputBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final MaskLoadingButton submitButton;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextInputLayout emailInputLayout;

  protected ForgetPasswordInputViewModel mViewModel;

  /**
   * Passes the binding component, the root and the number of observed local fields to
   * ViewDataBinding, then stores each view handed in by the subclass, which has already pulled
   * them out of the inflated layout.
   */
  protected FragmentForgetPasswordInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView closeIcon, MaskLoadingButton submitButton,
      ConstraintLayout containerLayout, FrameLayout contentFrame, View separatorView,
      TextView messageText, ImageView leftIcon, ImageView rightIcon, ImageView statusIcon,
      TextInputLayout emailInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.submitButton = submitButton;
    this.containerLayout = containerLayout;
    this.contentFrame = contentFrame;
    this.separatorView = separatorView;
    this.messageText = messageText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.statusIcon = statusIcon;
    this.emailInputLayout = emailInputLayout;
  }

  /**
   * Kept abstract so the subclass can record the change in its dirty state and schedule a rebind
   * along with storing the value.
   */
  public abstract void setViewModel(@Nullable ForgetPasswordInputViewModel viewModel);

    public ForgetPasswordInputViewModel getViewModel() {
        return mViewModel;
    }
}
