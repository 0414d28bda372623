/*
 * Concrete binding for the payment-methods list layout. It holds no variables and mostly drives
 * the included toolbar binding. The constructor fills a four-slot array, marks the toolbar as
 * contained and invalidates both. invalidateAll, hasPendingBindings and executeBindings combine
 * this binding's dirty flags with the toolbar's state, and setLifecycleOwner passes the owner on.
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
 *  Fragment Manage Payment methods
 */
public class FragmentManagePaymentMethodsListBindingImpl extends FragmentManagePaymentMethodsListBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    // Four slots: root 0, toolbar include 1, list 2 and message text 3; these numbers have to
    // agree with the casts in the private constructor.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0
        , new String[] {"toolbar_section"}
        , new int[] {1}
        , new int[] {R.layout.Wh});
  }
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.xr, 2);
    sViewsWithIds.put(R.id.YH, 3);
  }

  // views
  private final LinearLayout rootLayout;

  // Bindable dirty flag
  private long mDirtyFlags = -1;

  public FragmentManagePaymentMethodsListBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // The array length of 4 covers slots 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentManagePaymentMethodsListBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[2]
        , (ToolbarSectionBinding) bindings[1]
        , (TextView) bindings[3]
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
    // Pending work in the toolbar counts as pending here.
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
    // Invalidates the toolbar as well, so both rebind on the next pass.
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
    // Forwards the owner so the toolbar's bindings observe the same lifecycle.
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
    // Runs the toolbar's pending bindings within this pass.
    ViewDataBinding.executeBindingsOn(this.toolbar);
  }

}
