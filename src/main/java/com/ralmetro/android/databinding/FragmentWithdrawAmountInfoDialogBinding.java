/*
 * Declares the binding type for layout R.layout.O7. It holds the view-model variable and four view
 * references: a button, two text views and a progress bar. Bindings are created through the static
 * inflate methods. The three-argument inflate fills in DataBindingUtil's default component and
 * delegates to the four-argument one, which passes the layout to inflateInternal. Subclasses hand
 * the views to the constructor, which sets each final field exactly once.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.payment.common.PaymentCommonDialogViewModel;

public abstract class FragmentWithdrawAmountInfoDialogBinding extends ViewDataBinding {
  @Bindable
  protected PaymentCommonDialogViewModel mViewModel;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Takes the views already located by the subclass; _localFieldCount is the number of observable
   * fields the binding watches, which the subclass passes as zero.
   */
  protected FragmentWithdrawAmountInfoDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button primaryButton, TextView titleView, TextView messageView,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.titleView = titleView;
    this.messageView = messageView;
    this.progressBar = progressBar;
  }

  @NonNull
  public static FragmentWithdrawAmountInfoDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWithdrawAmountInfoDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // If root is non-null and attachToRoot is true, the inflated view is added to root; otherwise
    // root only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.O7, root, attachToRoot, component);
  }
}
