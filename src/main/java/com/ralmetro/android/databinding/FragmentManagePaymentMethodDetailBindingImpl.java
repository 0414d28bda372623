/*
 * Concrete binding for the payment-method detail layout. It has no variables or expressions of its
 * own and mainly drives the included toolbar binding. The constructor maps views into a five-slot
 * array, marks the toolbar as contained and invalidates both. invalidateAll, hasPendingBindings
 * and executeBindings combine this binding's dirty flags with the toolbar's state, and
 * setLifecycleOwner passes the owner on.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

/**
 *
 *  Fragment Manage payment method detail (info)
 */
public class FragmentManagePaymentMethodDetailBindingImpl extends FragmentManagePaymentMethodDetailBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    // Root slot 0 contains one include tagged toolbar_section, whose binding lands in slot 1;
    // slots 2 to 4 come from sViewsWithIds.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0
        , new String[] {"toolbar_section"}
        , new int[] {1}
        , new int[] {R.layout.Wh});
  }
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.gL, 2);
    sViewsWithIds.put(R.id.DK, 3);
    sViewsWithIds.put(R.id.xr, 4);
  }

  // views
  private final LinearLayout rootLayout;

  // Bindable dirty flag
  private long mDirtyFlags = -1;

  public FragmentManagePaymentMethodDetailBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentManagePaymentMethodDetailBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[4]
        , (ToolbarSectionBinding) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );

    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included toolbar also counts as pending here.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    // Invalidating the toolbar in the same call keeps both bindings in step for the next pass.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onToolbar((ToolbarSectionBinding) object, fieldId);
    }
    return false;
  }
  private boolean onToolbar(ToolbarSectionBinding Toolbar, int fieldId) {
    // Sets bit 0 only for BR.a; executeBindings clears every bit whichever ones are set.
    if (fieldId == BR.a) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner l) {
    super.setLifecycleOwner(l);
    toolbar.setLifecycleOwner(l);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for every id and stores nothing.
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // Runs the toolbar's pending bindings during this pass, so its views are current when this
    // pass returns.
    ViewDataBinding.executeBindingsOn(this.toolbar);
  }

}
