/*
 * Holds typed references to the views of the deposit amount layout plus the BasePaymentViewModel
 * bound to them, so callers reach views through fields instead of looking them up. A subclass
 * builds the object and supplies setViewModel; the stored model is read back through getViewModel.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ua.ralnorex.cosmos.ui.payment.base.BasePaymentViewModel;

public abstract class LayoutDepositAmountBinding extends ViewDataBinding {
  public final ConstraintLayout actionLayout;

  public final AppCompatEditText amountInput;

  public final ImageView errorIcon;

  public final ConstraintLayout inputLayout;

  public final ImageView infoIcon;

  public final TextView statusText;

  public final ConstraintLayout summaryLayout;

  public final TextView hintText;

  public final RecyclerView methodsList;

  public final ConstraintLayout rootLayout;

  public final ConstraintLayout warningLayout;

  /**
   * Null until the subclass's setViewModel stores a model.
   */
  protected BasePaymentViewModel mViewModel;

  /**
   * Views arrive by position, so the order of these parameters must match the order in which the
   * subclass casts its bindings slots. The parameter named root is stored as rootLayout and is a
   * different value from the _root view given to the superclass.
   */
  protected LayoutDepositAmountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionLayout, ConstraintLayout inputLayout, ConstraintLayout summaryLayout,
      AppCompatEditText amountInput, ConstraintLayout warningLayout, ImageView errorIcon,
      ImageView infoIcon, RecyclerView methodsList, ConstraintLayout root, TextView statusText,
      TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.amountInput = amountInput;
    this.errorIcon = errorIcon;
    this.inputLayout = inputLayout;
    this.infoIcon = infoIcon;
    this.summaryLayout = summaryLayout;
    this.rootLayout = root;
    this.warningLayout = warningLayout;
    this.statusText = statusText;
    this.hintText = hintText;
    this.methodsList = methodsList;
  }

  public abstract void setViewModel(BasePaymentViewModel viewModel);

    public BasePaymentViewModel getViewModel() {
        return mViewModel;
    }
}
