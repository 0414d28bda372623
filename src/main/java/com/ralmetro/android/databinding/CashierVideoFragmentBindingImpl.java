/*
 * Builds the concrete binding: mapBindings collects ten views from the inflated tree into an
 * array, and the private constructor hands nine of them to the parent by slot index.
 * executeBindings writes nothing to the views and only clears the pending flag, and the view model
 * can be set through setVariable or setViewModel.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmobile.cosmos.ui.custom.elements.CosmosProgressBar;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.payment.start.PaymentVideoViewModel;

public class CashierVideoFragmentBindingImpl extends CashierVideoFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.wf, 1);
    sViewsWithIds.put(R.id.lp, 2);
    sViewsWithIds.put(R.id.mp, 3);
    sViewsWithIds.put(R.id.Te, 4);
    sViewsWithIds.put(R.id.FM, 5);
    sViewsWithIds.put(R.id.xr, 6);
    sViewsWithIds.put(R.id.Ve, 7);
    sViewsWithIds.put(R.id.Ue, 8);
    sViewsWithIds.put(R.id.Xj, 9);
  }

  private final ConstraintLayout mboundView0;

  public CashierVideoFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 10 is one more than the highest slot in sViewsWithIds (9), leaving slot 0 for the
    // root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private CashierVideoFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the number of observed fields; the slots here, such as helpImage from 4 and
    // contentLayout from 7, must agree with sViewsWithIds.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (AppCompatImageView) bindings[4]
        , (AppCompatImageView) bindings[8]
        , (LinearLayout) bindings[7]
        , (CosmosProgressBar) bindings[9]
        , (ConstraintLayout) bindings[2]
        , (FrameLayout) bindings[3]
        , (RecyclerView) bindings[6]
        , (ConstraintLayout) bindings[5]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones start value with 0x2, so hasPendingBindings reports true until
        // executeBindings clears it.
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
    // Only the BR.K2 id is accepted; any other id returns false, telling the caller the variable
    // does not belong to this layout.
    if (BR.K2 == variableId) {
      setViewModel((PaymentVideoViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(PaymentVideoViewModel ViewModel) {
    // Stores the reference only; no dirty bit is set and no rebind is requested.
    this.viewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object localFieldObj, int fieldId) {
    return false;
  }

  // bindings still waiting to be executed
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
