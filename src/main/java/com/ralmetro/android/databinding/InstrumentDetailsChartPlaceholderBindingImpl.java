/*
 * Shows the chart placeholder's shimmer from a loading flag. setLoading stores the flag, sets
 * dirty bit 0x1 and requests a rebind; executeBindings then unboxes the flag and passes it to
 * setVisibleOrGone. The constructor's full invalidate (bit 0x2) takes the same path, so the
 * shimmer's visibility is set even before setLoading is called.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralmetro.android.BR;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class InstrumentDetailsChartPlaceholderBindingImpl extends InstrumentDetailsChartPlaceholderBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public InstrumentDetailsChartPlaceholderBindingImpl(
      DataBindingComponent bindingComponent, View root) {
    // One slot: the shimmer layout, which is the root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private InstrumentDetailsChartPlaceholderBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ShimmerFrameLayout) bindings[0]);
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
      // Added with OR so a pending full invalidate stays set.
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
    if ((dirtyFlags & 0x3L) != 0) {
      // safeUnbox turns a null flag into false instead of throwing. For example, with mLoading
      // never set, false is what setVisibleOrGone receives.
      androidxDatabindingViewDataBindingSafeUnboxLoading = ViewDataBinding.safeUnbox(loading);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapterKt.setVisibleOrGone(this.shimmerLayout, androidxDatabindingViewDataBindingSafeUnboxLoading);
    }
  }
}
