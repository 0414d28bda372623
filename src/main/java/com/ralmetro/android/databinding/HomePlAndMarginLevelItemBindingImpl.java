/*
 * Implements a binding whose root holds a FrameLayout, handed to the superclass as container, with
 * one variable, item, of type PlAndMarginLevelHomeItem. setVariable is the only path by which item
 * arrives: it stores the value, marks bit 0x1, notifies observers of BR.item and asks for a
 * rebind. invalidateAll uses bit 0x2 instead. executeBindings clears all bits and writes nothing
 * to container or the root.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;

import ua.ralnorex.cosmos.ui.home.items.PlAndMarginLevelHomeItem;

public class HomePlAndMarginLevelItemBindingImpl extends HomePlAndMarginLevelItemBinding {

  /**
   * Both tables are null: no included layouts and no lookup of views by id.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final android.view.View mboundView0;

  /**
   * All bits set at first, so hasPendingBindings is true before the constructor's invalidateAll
   * runs.
   */
  private long mDirtyFlags = -1L;

  public HomePlAndMarginLevelItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 2 slots hold the root at index 0 and the FrameLayout at index 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private HomePlAndMarginLevelItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]);
    // Tags on container and on the root are cleared before setRootTag ties this binding to the
    // root.
    this.container.setTag(null);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The flags are assigned, not ORed, so a pending 0x1 item bit is replaced by 0x2, and
      // hasPendingBindings still reports true.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Example: setVariable(BR.item, x) stores x, ORs in 0x1 and returns true, while any other id
    // changes nothing and returns false. The cast throws ClassCastException if the value is not a
    // PlAndMarginLevelHomeItem; null passes.
    if (BR.item == variableId) {
      this.mItem = (PlAndMarginLevelHomeItem) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      // Observers of BR.item are told of the new value before a rebind is scheduled.
      notifyPropertyChanged(BR.item);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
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
      // Both the 0x1 and the 0x2 bit are dropped here in one step, under the lock.
      mDirtyFlags = 0;
    }
  }
}
