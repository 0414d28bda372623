/*
 * Binds the toolbar search background layout and declares no variables. Its three views (root
 * ConstraintLayout, icon and hint text) land in fields of the parent type. mapBindings fills three
 * slots without an id table, and the constructor then clears each view's tag. The dirty flag only
 * records that one empty binding pass is pending.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public class ToolbarSearchBgComponentBindingImpl extends ToolbarSearchBgComponentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No ids are listed, so all three slots are filled without an id lookup.
    sViewsWithIds = null;
  }


  /**
   * All bits set means pending until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ToolbarSearchBgComponentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 3 gives root, icon and hint, in the order the private constructor casts
    // them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ToolbarSearchBgComponentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (AppCompatImageView) bindings[1]
        , (MaterialTextView) bindings[2]);
    // Tags are cleared only after mapBindings has used them to place the views.
    this.rootLayout.setTag(null);
    this.iconView.setTag(null);
    this.hintView.setTag(null);
    setRootTag(root);
    // Leaves the flags at 0x1 and requests a rebind, so hasPendingBindings is true until the next
    // executeBindings.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    variableSet = false;
    // With no variables, every id returns false.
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
      // Nothing is bound here; resetting the flags to 0 is the whole pass.
      mDirtyFlags = 0;
    }
  }
}
