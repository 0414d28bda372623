/*
 * Binds the amount detail layout by writing fixed R.string ids into five views: the subtotal label
 * and the fee, tax, net and commission values. Nothing is observed, so the only trigger is
 * invalidateAll, which the constructor calls. The view model can be stored through setVariable or
 * setViewModel, but no binding here reads it, and storing it schedules no pass.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.ui.payment.common.PaymentCommonDialogViewModel;

public class FragmentPaymentCommonDialogAmountDetailBindingImpl extends FragmentPaymentCommonDialogAmountDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No includes; slots 1 to 5 come from binding tags, and the eight ids below map to slots 6 to
    // 13.
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.feeLabel, 6);
    sViewsWithIds.put(R.id.taxLabel, 7);
    sViewsWithIds.put(R.id.subtotalValue, 8);
    sViewsWithIds.put(R.id.commissionLabel, 9);
    sViewsWithIds.put(R.id.noteView, 10);
    sViewsWithIds.put(R.id.netLabel, 11);
    sViewsWithIds.put(R.id.totalValue, 12);
    sViewsWithIds.put(R.id.totalLabel, 13);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public FragmentPaymentCommonDialogAmountDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Fourteen slots: 0 is the root, 1 to 5 are the views given text, and 6 to 13 are the
    // id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private FragmentPaymentCommonDialogAmountDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed slots, which is why onFieldChange always returns false. Indices follow the
    // base constructor's parameters: totalLabel 13, totalValue 12, subtotalLabel 2, subtotalValue
    // 8, feeLabel 6, feeValue 1, taxLabel 7, taxValue 5, netLabel 11, netValue 3, commissionLabel
    // 9, commissionValue 4, noteView 10.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[12]
        , (com.google.android.material.textview.MaterialTextView) bindings[2]
        , (com.google.android.material.textview.MaterialTextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (com.google.android.material.textview.MaterialTextView) bindings[1]
        , (com.google.android.material.textview.MaterialTextView) bindings[7]
        , (com.google.android.material.textview.MaterialTextView) bindings[5]
        , (com.google.android.material.textview.MaterialTextView) bindings[11]
        , (com.google.android.material.textview.MaterialTextView) bindings[3]
        , (com.google.android.material.textview.MaterialTextView) bindings[9]
        , (com.google.android.material.textview.MaterialTextView) bindings[4]
        , (com.google.android.material.textview.MaterialTextView) bindings[10]
        );
    // Only the tagged views and the root have their tags cleared; the id-mapped views are left
    // alone.
    this.subtotalLabel.setTag(null);
    this.feeValue.setTag(null);
    this.taxValue.setTag(null);
    this.netValue.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.commissionValue.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit executeBindings tests.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int android_databinding_variableId) {
    return false;
  }


  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((PaymentCommonDialogViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores only; no dirty bit is set and no rebind is requested.
   */
  public void setViewModel(@Nullable PaymentCommonDialogViewModel ViewModel) {
    this.viewModel = ViewModel;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // read @string/amount_detail_subtotal
    int subtotalLabelText = 0;
    // read @string/amount_detail_fee
    int feeValueText = 0;
    // read @string/amount_detail_commission
    int commissionValueText = 0;
    // read @string/amount_detail_tax
    int taxValueText = 0;
    // read @string/amount_detail_net
    int netValueText = 0;
    // Each value is an id taken from R.string; on a pass without bit 0x2 the ids stay 0 and
    // nothing is written.
    if ((dirtyFlags & 0x2L) != 0) {

        // read @string/amount_detail_net
        netValueText = R.string.amount_detail_net;
        // read @string/amount_detail_commission
        commissionValueText = R.string.amount_detail_commission;
        // read @string/amount_detail_subtotal
        subtotalLabelText = R.string.amount_detail_subtotal;
        // read @string/amount_detail_tax
        taxValueText = R.string.amount_detail_tax;
        // read @string/amount_detail_fee
        feeValueText = R.string.amount_detail_fee;
    }
    // batch finished
    if ((dirtyFlags & 0x2L) != 0) {

        // Each call passes the id with four null arguments to setLocalizedTextWithArgs.
        BindingAdapterKt.setLocalizedTextWithArgs(this.subtotalLabel, subtotalLabelText, null, null, null, null);
        BindingAdapterKt.setLocalizedTextWithArgs(this.feeValue, feeValueText, null, null, null, null);
        BindingAdapterKt.setLocalizedTextWithArgs(this.taxValue, taxValueText, null, null, null, null);
        BindingAdapterKt.setLocalizedTextWithArgs(this.netValue, netValueText, null, null, null, null);
        BindingAdapterKt.setLocalizedTextWithArgs(this.commissionValue, commissionValueText, null, null, null, null);
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
