/*
 * Concrete binding for the trade layout. The constructor maps four slots (the root and three id
 * views) with no includes and no observed fields. State is a dirty bitmask under this object's
 * monitor. Bit 0x1 is set by setIsLoading, 0x2 by setIsTradeEnabled, and 0x4 by invalidateAll.
 * Each setter stores its value, sets its bit, notifies listeners and requests a rebind.
 * executeBindings then takes and clears the bits.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class FragmentInstrumentDetailsTradeBindingImpl extends FragmentInstrumentDetailsTradeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // With no includes the value is null. The root sits in slot 0 and the three id views fill
    // slots 1 to 3, which is why the mapped array has size 4.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_view, 1);
    sViewsWithIds.put(R.id.layout_shimmer, 2);
    sViewsWithIds.put(R.id.trade_list, 3);
  }

  @NonNull
  private final android.view.View mboundView0;

  /**
   * All bits start set, so the binding is pending from creation until the first execution.
   */
  private long mDirtyFlags = -1L;

  public FragmentInstrumentDetailsTradeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentInstrumentDetailsTradeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable field is watched, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 sits above the two variable bits and replaces any bits set earlier.
      mDirtyFlags = 0x4L;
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
    // For example, setVariable(BR.isTradeEnabled, Boolean.FALSE) reaches the second branch, sets
    // bit 0x2 and returns true. An unknown id returns false. A non-Boolean value throws
    // ClassCastException at the cast.
    if (BR.isLoading == variableId) {
      setIsLoading((java.lang.Boolean) variable);
    }
    else if (BR.isTradeEnabled == variableId) {
      setIsTradeEnabled((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsLoading(@Nullable java.lang.Boolean isLoading) {
    this.mIsLoading = isLoading;
    synchronized(this) {
      // The bit is set under the same lock that executeBindings uses to read and clear the bits,
      // so a concurrent pass cannot lose it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.isLoading);
    // The rebind is scheduled rather than run at once, so setting both flags together gives one
    // pass.
    super.requestRebind();
  }

  @Override
  public void setIsTradeEnabled(@Nullable java.lang.Boolean isTradeEnabled) {
    this.mIsTradeEnabled = isTradeEnabled;
    synchronized(this) {
      // A separate bit from the loading flag, so each change is tracked on its own.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.isTradeEnabled);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clearing under the lock leaves hasPendingBindings false until a setter or invalidateAll
      // sets a bit again.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
