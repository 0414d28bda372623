/*
 * Holds thirteen text views of the payment dialog's amount breakdown, paired as label and value
 * for total, subtotal, fee, tax, net and commission, plus a note view, and a
 * PaymentCommonDialogViewModel slot. The subclass passes the views in the constructor's parameter
 * order, which differs from the field declaration order. Two MaterialTextView arguments in swapped
 * positions would still compile and silently bind the wrong view.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import ua.ralnorex.cosmos.ui.payment.common.PaymentCommonDialogViewModel;

public abstract class FragmentPaymentCommonDialogAmountDetailBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView commissionLabel;

  @NonNull
  public final MaterialTextView commissionValue;

  @NonNull
  public final TextView feeLabel;

  @NonNull
  public final MaterialTextView feeValue;

  @NonNull
  public final MaterialTextView netLabel;

  @NonNull
  public final MaterialTextView netValue;

  @NonNull
  public final MaterialTextView noteView;

  @NonNull
  public final MaterialTextView subtotalLabel;

  @NonNull
  public final MaterialTextView subtotalValue;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final TextView totalValue;

  @NonNull
  public final MaterialTextView taxLabel;

  @NonNull
  public final MaterialTextView taxValue;

  /**
   * No getter or setter is declared here; the subclass stores into this field.
   */
  protected PaymentCommonDialogViewModel viewModel;

  /**
   * totalLabel, totalValue and feeLabel are plain TextView, and the other ten parameters are
   * MaterialTextView.
   */
  protected FragmentPaymentCommonDialogAmountDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView totalLabel, TextView totalValue,
      MaterialTextView subtotalLabel, MaterialTextView subtotalValue, TextView feeLabel,
      MaterialTextView feeValue, MaterialTextView taxLabel, MaterialTextView taxValue,
      MaterialTextView netLabel, MaterialTextView netValue, MaterialTextView commissionLabel,
      MaterialTextView commissionValue, MaterialTextView noteView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.totalLabel = totalLabel;
    this.totalValue = totalValue;
    this.subtotalLabel = subtotalLabel;
    this.subtotalValue = subtotalValue;
    this.feeLabel = feeLabel;
    this.feeValue = feeValue;
    this.taxLabel = taxLabel;
    this.taxValue = taxValue;
    this.netLabel = netLabel;
    this.netValue = netValue;
    this.commissionLabel = commissionLabel;
    this.commissionValue = commissionValue;
    this.noteView = noteView;
  }
}
