/*
 * Holds the shared payment dialog's handles: a close button, a title, a FrameLayout container, an
 * action button, the content ConstraintLayout and a progress bar, plus a
 * PaymentCommonDialogViewModel slot. The constructor only stores the six views. No setter or
 * getter for the model is declared here, so filling it is left to subclasses.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.payment.common.PaymentCommonDialogViewModel;

public abstract class FragmentPaymentCommonDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleView;

  protected PaymentCommonDialogViewModel viewModel;

  /**
   * Parameter order differs from field declaration order, so subclasses must pass views in exactly
   * this order.
   */
  protected FragmentPaymentCommonDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton closeButton, TextView titleView, FrameLayout container,
      Button actionButton, ConstraintLayout contentLayout, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.titleView = titleView;
    this.container = container;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
  }
}
