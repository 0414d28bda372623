/*
 * Declares the views of a stepper row: a label, a value text, an amount input, and decrement and
 * increment buttons of type HoldableImageView inside a constraint layout root. The generated
 * subclass fills every field once through the protected constructor. That constructor's parameter
 * order differs from the field order, so callers must pass views in the constructor's order.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ua.gartevan.cosmos.ui.order.utils.HoldableImageView;

public abstract class OrderCommissionStepperItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelView;

  @NonNull
  public final HoldableImageView decrementButton;

  @NonNull
  public final HoldableImageView incrementButton;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final EditText amountInput;

  @NonNull
  public final ConstraintLayout rootLayout;

  protected OrderCommissionStepperItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView labelView, TextView valueView, ConstraintLayout rootLayout,
      HoldableImageView decrementButton, HoldableImageView incrementButton, EditText amountInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
    this.valueView = valueView;
    this.rootLayout = rootLayout;
    this.decrementButton = decrementButton;
    this.incrementButton = incrementButton;
    this.amountInput = amountInput;
  }
}
