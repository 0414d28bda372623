/*
 * Binds a payment view model to a screen with a progress bar and an included title layout. Setting
 * the view model (bit 0x4) passes it on to the title binding and re-subscribes to its progress
 * LiveData. Changes in that LiveData (bit 0x1) toggle the progress bar, while 0x2 marks a change
 * in the included binding and 0x8 a full rebind. Invalidation, pending checks and the lifecycle
 * owner are forwarded to the included binding, and each pass ends by running its bindings.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.fenvetro.dxmobile.cosmos.ui.custom.elements.CosmosProgressBar;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.core.livedata.CosmosLiveData;
import ua.ralnorex.cosmos.ui.payment.base.BasePaymentCommonViewModel;
import ua.ralnorex.cosmos.ui.payment.start.PaymentStartCommonViewModel;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class CashierStartBindingImpl extends CashierStartBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // The payment title layout is included inside the LinearLayout at slot 1, and its binding
    // lands in slot 3.
    sIncludes.setIncludes(1, 
        new String[] {"layout_payment_title"},
        new int[] {3},
        new int[] {R.layout.layout_payment_title});
    sViewsWithIds = null;
  }

  private final ConstraintLayout mboundView0;

  private final LinearLayout mboundView1;

  private final CosmosProgressBar mboundView2;

  private long mDirtyFlags = -1;

  public CashierStartBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CashierStartBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two observer slots are reserved: 0 for the progress LiveData and 1 for the included title
    // binding, matching the two cases in onFieldChange.
    super(bindingComponent, root, 2
        , (LayoutPaymentTitleBinding) bindings[3]
        );
    setContainedBinding(this.titleBinding);

    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);

    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);

    this.mboundView2 = (CosmosProgressBar) bindings[2];
    this.mboundView2.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x8L;
    }
    titleBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (titleBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // LiveData registered through updateLiveDataRegistration only delivers changes once a
    // lifecycle owner is set, so the title binding gets the same owner.
    titleBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((PaymentStartCommonViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(PaymentStartCommonViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLiveData((CosmosLiveData) object, fieldId);
      case 1 :
        return onChangeTitleBinding((LayoutPaymentTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLiveData(CosmosLiveData liveData, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        // Called when the observed progress LiveData emits; bit 0x1 makes the next pass re-read
        // its value.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTitleBinding(LayoutPaymentTitleBinding titleBinding, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BasePaymentCommonViewModel viewModel = this.viewModel;
    boolean viewModelProgressVisibleGetValue = false;

    // Mask 0xd covers a progress change, a view model change or a full rebind. A new view model
    // moves observer slot 0 to its LiveData, and a null one clears it. A null LiveData or value
    // unboxes to false.
    if ((dirtyFlags & 0xdL) != 0) {
      LiveData progressVisible;
      if (viewModel != null) {
        progressVisible = viewModel.getProgressVisible();
      }
      else {
        progressVisible = null;
      }
      updateLiveDataRegistration(0, progressVisible);
      viewModelProgressVisibleGetValue = ViewDataBinding.safeUnbox(
          progressVisible != null ? (Boolean) progressVisible.getValue() : null);
    }
    // Mask 0xc leaves out the LiveData bit, so a progress update alone does not push the view
    // model to the title binding again.
    if ((dirtyFlags & 0xcL) != 0) {
      this.titleBinding.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // For example, progressVisible holding true passes true for the progress bar, while null or
      // false passes false.
      BindingAdapterKt.setVisibleOrGone(this.mboundView2, viewModelProgressVisibleGetValue);
    }
    executeBindingsOn(titleBinding);
  }
}
