/*
 * Fills FragmentPaymentDepositAmountDialogBinding for the deposit amount layout and keeps twelve
 * of its views showing fixed localized strings. Construction happens in three steps. First,
 * mapBindings walks the inflated tree into a 33-slot array: slots 0 to 12 are views that carry
 * binding expressions, and slots 13 to 32 are views known only by id through sViewsWithIds. The
 * private constructor then hands those slots to the base class, clears the lookup tags, and calls
 * invalidateAll. That sets dirty bit 0x2, so the next executeBindings pushes all twelve string
 * resources through BindingAdapterKt.setLocalizedTextWithArgs. mDirtyFlags, guarded by
 * synchronized(this), is the only state shared between the invalidate, pending-check and execute
 * steps.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.ui.payment.common.PaymentCommonDialogViewModel;

public class FragmentPaymentDepositAmountDialogBindingImpl extends FragmentPaymentDepositAmountDialogBinding {

  /**
   * Null because the layout includes no other binding layouts, so mapBindings has no included
   * bindings to resolve.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to array slots. For example, R.id.close_button goes to slot 13, which the
   * private constructor passes on as closeButton. The numbers must stay within 13 to 32 so they
   * don't collide with the tagged slots 0 to 12.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close_button, 13);
    sViewsWithIds.put(R.id.currency_text, 14);
    sViewsWithIds.put(R.id.content_layout, 15);
    sViewsWithIds.put(R.id.max_amount_text, 16);
    sViewsWithIds.put(R.id.error_text, 17);
    sViewsWithIds.put(R.id.icon_image, 18);
    sViewsWithIds.put(R.id.note_info_text, 19);
    sViewsWithIds.put(R.id.total_text, 20);
    sViewsWithIds.put(R.id.hint_text, 21);
    sViewsWithIds.put(R.id.min_hint_text, 22);
    sViewsWithIds.put(R.id.max_hint_text, 23);
    sViewsWithIds.put(R.id.rate_info_text, 24);
    sViewsWithIds.put(R.id.fee_info_text, 25);
    sViewsWithIds.put(R.id.balance_text, 26);
    sViewsWithIds.put(R.id.warning_info_text, 27);
    sViewsWithIds.put(R.id.detail_info_text, 28);
    sViewsWithIds.put(R.id.title_text, 29);
    sViewsWithIds.put(R.id.value_text, 30);
    sViewsWithIds.put(R.id.footer_text, 31);
    sViewsWithIds.put(R.id.progress_bar, 32);
  }
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // 0x2 marks every binding as dirty
  private long mDirtyFlags = -1L;

  /**
   * 33 is the array size: one slot for the root, 12 for expression views and 20 for id-only views
   * (1 + 12 + 20).
   */
  public FragmentPaymentDepositAmountDialogBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
  }
  /**
   * Each cast picks the slot that mapBindings filled for that view. For example, the first view
   * argument is bindings[5], which becomes minAmountText, and bindings[12] becomes submitButton.
   */
  private FragmentPaymentDepositAmountDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.textview.MaterialTextView) bindings[5]
        , (com.google.android.material.textview.MaterialTextView) bindings[22]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[30]
        , (com.google.android.material.textview.MaterialTextView) bindings[8]
        , (com.google.android.material.textview.MaterialTextView) bindings[25]
        , (com.google.android.material.textview.MaterialTextView) bindings[6]
        , (com.google.android.material.textview.MaterialTextView) bindings[23]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[13]
        , (com.google.android.material.textview.MaterialTextView) bindings[9]
        , (com.google.android.material.textview.MaterialTextView) bindings[26]
        , (com.google.android.material.textview.MaterialTextView) bindings[7]
        , (com.google.android.material.textview.MaterialTextView) bindings[24]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[1]
        , (com.google.android.material.textview.MaterialTextView) bindings[2]
        , (com.google.android.material.textview.MaterialTextView) bindings[19]
        , (com.google.android.material.textview.MaterialTextView) bindings[3]
        , (com.google.android.material.textview.MaterialTextView) bindings[20]
        , (com.google.android.material.textview.MaterialTextView) bindings[11]
        , (com.google.android.material.textview.MaterialTextView) bindings[28]
        , (com.google.android.material.textview.MaterialTextView) bindings[10]
        , (com.google.android.material.textview.MaterialTextView) bindings[27]
        , (android.widget.Button) bindings[12]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ProgressBar) bindings[32]
        , (android.widget.TextView) bindings[29]
        , (com.google.android.material.textview.MaterialTextView) bindings[4]
        , (com.google.android.material.textview.MaterialTextView) bindings[21]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        );
    // These are exactly the views in slots 0 to 12. Their tags were used only by mapBindings to
    // find them, so clearing the tags frees the tag for other code.
    this.minAmountText.setTag(null);
    this.feeText.setTag(null);
    this.limitText.setTag(null);
    this.amountInfoText.setTag(null);
    this.rateText.setTag(null);
    this.subtitleText.setTag(null);
    this.noteText.setTag(null);
    this.labelText.setTag(null);
    this.detailText.setTag(null);
    this.warningText.setTag(null);
    this.submitButton.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.amountHintText.setTag(null);
    // Links this binding to its root view so it can be found again from that view.
    setRootTag(root);
    // Called last, after every field is assigned, because the rebind it schedules writes text into
    // those fields.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock pairs with the one in executeBindings, so a bit set here can't be lost while
    // another thread is taking its snapshot of the flags.
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Schedules executeBindings to run later rather than running it now. Callers that need the
    // text at once can call executePendingBindings.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value counts as pending, including the initial -1L.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Returns true only for BR.viewModel. A value of the wrong type fails the cast with a
    // ClassCastException, while null passes through.
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((PaymentCommonDialogViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(PaymentCommonDialogViewModel ViewModel) {
    // Only stores the reference; it sets no dirty bit and requests no rebind.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields (the local field count is 0), so no change notification ever
    // triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes a snapshot of the flags and resets them under the lock, then does the view work
    // outside it. An invalidateAll that arrives in the meantime therefore leaves a fresh bit
    // behind for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These texts depend on no variable, so they are applied only when bit 0x2 is set: on the
    // first pass (from -1L or 0x2) or after a later invalidateAll. A pass with flags 0 changes
    // nothing.
    if ((dirtyFlags & 0x2L) != 0) {
      BindingAdapterKt.setLocalizedTextWithArgs(this.minAmountText, R.string.deposit_amount_min_amount, null, null, null, null);
      BindingAdapterKt.setLocalizedTextWithArgs(this.feeText, R.string.deposit_amount_fee, null, null, null, null);
      BindingAdapterKt.setLocalizedTextWithArgs(this.limitText, R.string.deposit_amount_limit, null, null, null, null);
      BindingAdapterKt.setLocalizedTextWithArgs(this.amountInfoText, R.string.deposit_amount_amount_info, null, null, null, null);
      BindingAdapterKt.setLocalizedTextWithArgs(this.rateText, R.string.deposit_amount_rate, null, null, null, null);
      BindingAdapterKt.setLocalizedTextWithArgs(this.subtitleText, R.string.deposit_amount_subtitle, null, null, null, null);
      BindingAdapterKt.setLocalizedTextWithArgs(this.noteText, R.string.deposit_amount_note, null, null, null, null);
      BindingAdapterKt.setLocalizedTextWithArgs(this.labelText, R.string.deposit_amount_label, null, null, null, null);
      BindingAdapterKt.setLocalizedTextWithArgs(this.detailText, R.string.deposit_amount_detail, null, null, null, null);
      BindingAdapterKt.setLocalizedTextWithArgs(this.warningText, R.string.deposit_amount_warning, null, null, null, null);
      BindingAdapterKt.setLocalizedTextWithArgs(this.submitButton, R.string.payment_action_button, null, null, null, null);
      BindingAdapterKt.setLocalizedTextWithArgs(this.amountHintText, R.string.deposit_amount_hint, null, null, null, null);
    }
  }
}
