/*
 * Fills FragmentPaymentInputErrorDialogBinding from a 5-slot array and sets the action button's
 * localized label once per invalidation. The root (slot 0) and the action button (slot 1) are
 * found by tag. The title, message and progress bar are found by id through sViewsWithIds. The
 * constructor clears the two tags, links the binding to the root, and calls invalidateAll. That
 * sets bit 0x2, so the first executeBindings writes the label.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.ui.payment.common.PaymentCommonDialogViewModel;

public class FragmentPaymentInputErrorDialogBindingImpl extends FragmentPaymentInputErrorDialogBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The title and message fields are bound to the views with ids error_title_text (slot 2) and
    // error_message_text (slot 3).
    sViewsWithIds.put(R.id.error_title_text, 2);
    sViewsWithIds.put(R.id.error_message_text, 3);
    sViewsWithIds.put(R.id.progress_bar, 4);
  }
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // 0x2 marks every binding as dirty
  private long mDirtyFlags = -1L;

  public FragmentPaymentInputErrorDialogBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentPaymentInputErrorDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 is passed as messageText and slot 2 as titleText, following the id mapping above.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ProgressBar) bindings[4]
        );
    // Only the action button and the root had lookup tags, so only their tags are cleared.
    this.actionButton.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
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
   * Stores the view model without marking anything dirty.
   */
  public void setViewModel(PaymentCommonDialogViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The label depends on no variable and is written only when bit 0x2 is set, as on the first
    // pass or after invalidateAll.
    if ((dirtyFlags & 0x2L) != 0) {
      BindingAdapterKt.setLocalizedTextWithArgs(this.actionButton, R.string.payment_action_button, null, null, null, null);
    }
  }
}
