/*
 * Drives the trade placeholder: the shimmer wrapper at the root is shown or hidden from the
 * loading flag, while the twelve other views are only mapped by id. setLoading stores the flag,
 * sets bit 0x1 and schedules a rebind; executeBindings reads and clears the flags, unboxes the
 * flag and applies visibility. The constructor's invalidateAll sets bit 0x2, so the first pass
 * runs with a null flag read as false.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class InstrumentDetailsTradePlaceholderBindingImpl extends InstrumentDetailsTradePlaceholderBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * View id to slot table. Slots 1 to 12 here plus the root at slot 0 make the 13 entries
   * mapBindings must fill.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.trade_placeholder_container, 1);
    sViewsWithIds.put(R.id.trade_placeholder_eighth, 2);
    sViewsWithIds.put(R.id.trade_placeholder_seventh, 3);
    sViewsWithIds.put(R.id.trade_placeholder_second, 4);
    sViewsWithIds.put(R.id.trade_placeholder_third, 5);
    sViewsWithIds.put(R.id.trade_placeholder_ninth, 6);
    sViewsWithIds.put(R.id.trade_placeholder_first, 7);
    sViewsWithIds.put(R.id.trade_placeholder_fifth, 8);
    sViewsWithIds.put(R.id.trade_placeholder_fourth, 9);
    sViewsWithIds.put(R.id.trade_placeholder_first_icon, 10);
    sViewsWithIds.put(R.id.trade_placeholder_sixth, 11);
    sViewsWithIds.put(R.id.trade_placeholder_second_icon, 12);
  }

  private long mDirtyFlags = -1L;

  public InstrumentDetailsTradePlaceholderBindingImpl(
      DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private InstrumentDetailsTradePlaceholderBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the base constructor's parameter order, not slot order. For example,
    // firstPlaceholder comes from slot 7 and placeholderContainer from slot 1.
    super(bindingComponent, root, 0, (View) bindings[7], (View) bindings[4],
        (View) bindings[5], (View) bindings[9],
        (View) bindings[8], (LinearLayout) bindings[1],
        (View) bindings[11], (View) bindings[3],
        (View) bindings[2], (View) bindings[6],
        (ShimmerFrameLayout) bindings[0],
        (AppCompatImageView) bindings[10],
        (AppCompatImageView) bindings[12]);
    // Only the root carries a binding tag; the other views are located through the id table.
    this.shimmerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.loading == variableId) {
      setLoading((Boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLoading(Boolean Loading) {
    this.mLoading = Loading;
    synchronized (this) {
      // OR keeps any pending invalidate bit, so the first full pass still runs.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.loading);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean loading = mLoading;
    boolean androidxDatabindingViewDataBindingSafeUnboxLoading = false;
    // Mask 0x3 covers both a loading change and a full invalidate. With mLoading null, safeUnbox
    // gives false, and that false goes to setVisibleOrGone.
    if ((dirtyFlags & 0x3L) != 0) {
      androidxDatabindingViewDataBindingSafeUnboxLoading = ViewDataBinding.safeUnbox(loading);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapterKt.setVisibleOrGone(this.shimmerLayout, androidxDatabindingViewDataBindingSafeUnboxLoading);
    }
  }
}
