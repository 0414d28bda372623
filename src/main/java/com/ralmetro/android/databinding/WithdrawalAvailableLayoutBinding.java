/*
 * Declares the abstract data-binding base that keeps public final references to eleven views of
 * one layout: text views, a progress bar, containers, an icon, a radio group and a submit button.
 * A subclass resolves the inflated views and passes them to the constructor.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WithdrawalAvailableLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView availableAmountView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView feeView;

  @NonNull
  public final LinearLayout paymentSystemContainer;

  @NonNull
  public final LinearLayout accountChooserContainer;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RadioGroup methodGroup;

  @NonNull
  public final LinearLayout methodChooserContainer;

  @NonNull
  public final Button submitButton;

  /**
   * Takes views the subclass has already resolved, so each field is fixed at construction. The
   * first three arguments go straight to ViewDataBinding, with _localFieldCount giving how many
   * observable fields the binding tracks.
   */
  protected WithdrawalAvailableLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView availableAmountView, TextView titleView,
      ProgressBar progressBar, TextView subtitleView, TextView feeView,
      LinearLayout paymentSystemContainer, LinearLayout accountChooserContainer,
      ImageView iconView, RadioGroup methodGroup, LinearLayout methodChooserContainer,
      Button submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.availableAmountView = availableAmountView;
    this.titleView = titleView;
    this.progressBar = progressBar;
    this.subtitleView = subtitleView;
    this.feeView = feeView;
    this.paymentSystemContainer = paymentSystemContainer;
    this.accountChooserContainer = accountChooserContainer;
    this.iconView = iconView;
    this.methodGroup = methodGroup;
    this.methodChooserContainer = methodChooserContainer;
    this.submitButton = submitButton;
  }
}
