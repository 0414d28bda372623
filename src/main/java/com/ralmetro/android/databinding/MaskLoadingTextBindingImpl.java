/*
 * Concrete binding for a layout whose three views (a RelativeLayout container, a RadiusTextView
 * and an ImageView) are all found through binding tags rather than ids. It clears those tags and
 * tags the root with this binding. It then keeps a single dirty bit; with no variables,
 * setVariable rejects every id and executeBindings only consumes the flags.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;

public class MaskLoadingTextBindingImpl extends MaskLoadingTextBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Null because none of the mapped views is located by id. mapBindings fills the slots from the
    // views' binding tags instead.
    sViewsWithIds = null;
  }


  /**
   * All bits are set until the constructor's invalidateAll sets 0x1.
   */
  private long mDirtyFlags = -1L;

  public MaskLoadingTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 3 slots: the container at 0, the text at 1 and the icon at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private MaskLoadingTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts fail with a ClassCastException if the inflated views are not of these types.
    super(bindingComponent, root, 0
        , (RadiusTextView) bindings[1]
        , (RelativeLayout) bindings[0]
        , (ImageView) bindings[2]);
    // Clears the binding tags so these views are not later treated as unbound.
    this.text.setTag(null);
    this.container.setTag(null);
    this.icon.setTag(null);
    // Tags the root with this binding, so bind on that view returns this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag, and any nonzero value counts as pending.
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
    // With no declared variables, every id is unhandled.
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, so no field change ever requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Swapping under the lock keeps a concurrently set flag for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
