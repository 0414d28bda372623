/*
 * Concrete binding for a FrameLayout root with three children mapped by id. It has no variables or
 * expressions, so its dirty flags only track whether a rebind is still pending.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public class ActivityTestBindingImpl extends ActivityTestBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These views fill slots 1 to 3; slot 0 is the root, so mapBindings is told there are four
    // slots.
    sViewsWithIds.put(R.id.sb, 1);
    sViewsWithIds.put(R.id.B3, 2);
    sViewsWithIds.put(R.id.C3, 3);
  }
  /**
   * All bits are set at construction, so hasPendingBindings returns true until the first
   * executeBindings clears them.
   */
  private long mDirtyFlags = -1L;
  private final FrameLayout rootLayout;

  public ActivityTestBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityTestBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (com.google.android.flexbox.FlexboxLayout) bindings[1]
      );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    // Clears the root's tag after mapping; setRootTag then associates this binding with the root
    // view.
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the flags; there are no values to write.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
