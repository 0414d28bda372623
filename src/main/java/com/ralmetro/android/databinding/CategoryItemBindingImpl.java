/*
 * Binds the item layout by letting mapBindings fill a three-slot array: slot 0 is the root
 * LinearLayout, exposed directly as rootLayout instead of a separate field, and sViewsWithIds
 * places the title in slot 1 and the icon in slot 2. Nothing is bound to the views, so
 * executeBindings only clears the pending flag.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public class CategoryItemBindingImpl extends CategoryItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.i4, 1);
    sViewsWithIds.put(R.id.Vm, 2);
  }

  public CategoryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private CategoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed as 1 title, 2 icon, 0 root to follow the parent constructor's parameter
    // order, not the slot numbers.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[0]
        );
    // Clears the tag mapBindings read on the root; rootLayout and root are the same view here.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    return variableSet;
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
