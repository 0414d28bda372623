/*
 * Implements the trade-buttons binding. It maps the root and the two TradeButton views from the
 * inflated tree. On a full rebind it sets each button's title from a fixed string resource through
 * a binding adapter. There are no variables, so the only way to mark work is invalidateAll, which
 * sets bit 0x1 and requests a rebind. executeBindings then reads and clears the mask under the
 * lock and writes the titles when that bit is present.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public class DetailsTradeButtonsItemLayoutBindingImpl extends DetailsTradeButtonsItemLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Primary at index 1 and secondary at index 2 of the bindings array; the constructor casts
    // those slots in the same order.
    sViewsWithIds.put(R.id.primary_button, 1);
    sViewsWithIds.put(R.id.secondary_button, 2);
  }

  @NonNull
  private final android.view.View mboundView0;

  /**
   * Starts with all bits set; the constructor's invalidateAll then sets it to 0x1 so the first
   * pass writes both titles.
   */
  private long mDirtyFlags = -1L;

  public DetailsTradeButtonsItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots: the root plus the two buttons.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DetailsTradeButtonsItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ua.ralnorex.cosmos.ui.instrument.details.helpers.TradeButton) bindings[1]
        , (ua.ralnorex.cosmos.ui.instrument.details.helpers.TradeButton) bindings[2]);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called after the fields are set so the scheduled pass sees both buttons.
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
    // Every id is rejected, since this binding has no variables.
    variableSet = false;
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
      mDirtyFlags = 0;
    }
    // The titles are constants, so they are written only when 0x1 is set, which happens at
    // construction and on each invalidateAll; a pass with no bits set leaves the buttons as they
    // are.
    if ((dirtyFlags & 0x1L) != 0) {
      ua.ralnorex.cosmos.base.BindingAdapterKt.setTradeButtonTitle(this.primaryButton, R.string.Kc);
      ua.ralnorex.cosmos.base.BindingAdapterKt.setTradeButtonTitle(this.secondaryButton, R.string.ve);
    }
  }
}
