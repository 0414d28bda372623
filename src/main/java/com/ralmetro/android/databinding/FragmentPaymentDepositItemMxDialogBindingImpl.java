/*
 * Fills FragmentPaymentDepositItemMxDialogBinding from an 8-slot array built by mapBindings and
 * sets the action button's localized label once per invalidation. Here the root ConstraintLayout
 * (slot 0) is exposed as contentLayout, and the action button is slot 1. Both carry tags that are
 * cleared after lookup. The other six views are found by id through sViewsWithIds. invalidateAll
 * at the end of construction sets dirty bit 0x2, so the first executeBindings writes the label.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.ui.payment.common.PaymentCommonDialogViewModel;

public class FragmentPaymentDepositItemMxDialogBindingImpl extends FragmentPaymentDepositItemMxDialogBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Id-only views take slots 2 to 7, after the root at 0 and the tagged action button at 1.
    sViewsWithIds.put(R.id.item_layout, 2);
    sViewsWithIds.put(R.id.note_text, 3);
    sViewsWithIds.put(R.id.item_list, 4);
    sViewsWithIds.put(R.id.label_text, 5);
    sViewsWithIds.put(R.id.title_text, 6);
    sViewsWithIds.put(R.id.value_text, 7);
  }
  // 0x2 marks every binding as dirty
  private long mDirtyFlags = -1L;

  public FragmentPaymentDepositItemMxDialogBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 8 slots: the root, one expression view and six id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentPaymentDepositItemMxDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root is passed as the contentLayout argument, so unlike the other dialogs this class
    // keeps no separate private root field.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.Button) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        );
    // Clears the lookup tags of slots 1 and 0, the only views mapBindings found by tag.
    this.actionButton.setTag(null);
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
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
   * Stores the view model without setting a dirty bit, so it triggers no rebind.
   */
  public void setViewModel(PaymentCommonDialogViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0, this never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The label depends on no variable, so it is written only when bit 0x2 is set, meaning on the
    // first pass or after invalidateAll.
    if ((dirtyFlags & 0x2L) != 0) {
      BindingAdapterKt.setLocalizedTextWithArgs(this.actionButton, R.string.payment_action_button, null, null, null, null);
    }
  }
}
