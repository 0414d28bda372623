/*
 * Puts the kyc_message string resource into messageText through BindingAdapterKt.setTextResource.
 * The constructor's invalidateAll sets bit 0x2. executeBindings takes and clears the bits under
 * the lock and applies the text only when 0x2 is present. setViewModel just stores the reference.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.ui.payment.base.BasePaymentViewModel;

public class LayoutDepositKycBindingImpl extends LayoutDepositKycBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Null because no view is looked up by id; both slots of the 2-entry bindings array hold the
    // bound views.
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1L;

  public LayoutDepositKycBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LayoutDepositKycBindingImpl(DataBindingComponent bindingComponent,
      View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[1]
        );
    this.rootLayout.setTag(null);
    this.messageText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit executeBindings tests, so this call is what gets the text applied.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((BasePaymentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(BasePaymentViewModel ViewModel) {
    // Stored without a dirty bit or rebind request, so it does not start a binding pass.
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
        int messageTextRes = 0;
    // Example: the first pass sees 0x2, loads R.string.kyc_message and applies it; a pass without
    // 0x2 changes nothing.
    if ((dirtyFlags & 0x2L) != 0) {
            // read @string/kyc_message
            messageTextRes = R.string.kyc_message;
    }
    if ((dirtyFlags & 0x2L) != 0) {

        BindingAdapterKt.setTextResource(this.messageText, messageTextRes, null, null, null, null);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end
    */
}
