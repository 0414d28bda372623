/*
 * Fills FragmentPaymentDialogSelectCurrencyBinding from a 4-slot array and writes the title's
 * localized string on each invalidation. mapBindings finds the root (slot 0) and the title (slot
 * 1) by their tags, and the close button and list by id through sViewsWithIds. The constructor
 * clears those tags, links the binding to its root, and calls invalidateAll. That sets bit 0x2 so
 * the next executeBindings applies the title.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.ui.payment.method.currency.SelectCurrencyViewModel;

public class FragmentPaymentDialogSelectCurrencyBindingImpl extends FragmentPaymentDialogSelectCurrencyBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Id-only views start at slot 2, because slots 0 and 1 are the tagged root and title.
    sViewsWithIds.put(R.id.close_button, 2);
    sViewsWithIds.put(R.id.currency_list, 3);
  }
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // 0x2 marks every binding as dirty
  private long mDirtyFlags = -1L;

  public FragmentPaymentDialogSelectCurrencyBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 4 slots: root, title, close button and list.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentPaymentDialogSelectCurrencyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    this.titleText.setTag(null);
    // The root is held privately because the base class has no field for it. Its tag is cleared
    // just like the title's.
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
      setViewModel((SelectCurrencyViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only stores the reference, so no binding is marked dirty.
   */
  public void setViewModel(SelectCurrencyViewModel ViewModel) {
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
    if ((dirtyFlags & 0x2L) != 0) {
      // The title depends on no variable, so it is set only on a pass where bit 0x2 is present.
      BindingAdapterKt.setLocalizedTextWithArgs(this.titleText, R.string.select_currency_title, null, null, null, null);
    }
  }
}
