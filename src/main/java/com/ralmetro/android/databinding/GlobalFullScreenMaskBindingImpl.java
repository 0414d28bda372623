/*
 * Maps the R.layout.S7 views into the superclass fields and has no variables or view updates. The
 * constructor maps three slots, clears the container's tag, stores the binding on the root and
 * calls invalidateAll. executeBindings then only resets the dirty flags.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public class GlobalFullScreenMaskBindingImpl extends GlobalFullScreenMaskBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.Sk, 1);
    // Rk lands in slot 2, which the constructor gives to topMask, while Sk in slot 1 becomes
    // bottomMask.
    sViewsWithIds.put(R.id.Rk, 2);
  }

  public GlobalFullScreenMaskBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private GlobalFullScreenMaskBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is the root view itself, used as the container.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (View) bindings[2]
        , (View) bindings[1]
        );
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  private long mDirtyFlags = -1L;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // With no variables, only bit 0x1, the full invalidation, is used.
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
      // No variables exist here, so any ID is accepted and nothing is stored.
      return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
