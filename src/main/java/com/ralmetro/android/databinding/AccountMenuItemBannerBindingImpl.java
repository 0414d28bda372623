/*
 * Concrete banner binding that maps the inflated tree into three slots and has no variables, so
 * executeBindings only clears its dirty flag. The root RelativeLayout is kept in mboundView0,
 * while the RecyclerView and LinearLayout go to the superclass.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.android.R;

public class AccountMenuItemBannerBindingImpl extends AccountMenuItemBannerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1 gets the view with R.id.Xs, cast to RecyclerView, and slot 2 the one with R.id.Zh,
    // cast to LinearLayout; slot 0 is the root.
    sViewsWithIds.put(R.id.Xs, 1);
    sViewsWithIds.put(R.id.Zh, 2);
  }

  private final RelativeLayout mboundView0;

  // Dirty flags: 0x1L everything invalidated.
  private long mDirtyFlags = -1L;

  public AccountMenuItemBannerBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private AccountMenuItemBannerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[2]
        , (RecyclerView) bindings[1]
        );
    // The superclass does not expose the root, so it is held here and its tag cleared.
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  /**
   * Marks all bindings dirty and requests a rebind.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        this.mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // With no variables declared, any id is reported as set.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object __, int fieldId) {
    return false;
  }

  /**
   * Executes pending bindings and variables of this <code>ViewDataBinding</code>.
   */
  @Override
  protected void executeBindings() {
    // Nothing to write; clearing the flag makes hasPendingBindings return false until the next
    // invalidateAll.
    synchronized(this) {
        this.mDirtyFlags = 0;
    }
  }
}
