/*
 * Concrete binding for the chart layout. The constructor maps three slots: the root, the chart
 * content include and the trading view. State is a dirty bitmask under this object's monitor. Bit
 * 0x1 is set when the view model is set and bit 0x2 by invalidateAll. This class does not register
 * the include as a contained binding, and invalidateAll, hasPendingBindings and executeBindings
 * touch only its own bits.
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

public class FragmentInstrumentTradingChartBindingImpl extends FragmentInstrumentTradingChartBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // The root owns slot 0 and its include takes slot 1. trading_view then takes slot 2, which
    // gives the array size 3.
    sIncludes.setIncludes(0, new String[] {"chart_trading_content"}, new int[] {1}, new int[] {R.layout.chart_trading_content});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.trading_view, 2);
  }

  @NonNull
  private final android.view.View mboundView0;

  /**
   * Every bit is set at first, until invalidateAll replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;

  public FragmentInstrumentTradingChartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentInstrumentTradingChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local field slots, so no field is observed, not even the included binding, and
    // onFieldChange returns false.
    super(bindingComponent, root, 0
        , (ChartTradingContentBinding) bindings[1]
        , (ua.gartevan.tradingview.TradingView) bindings[2]);
    this.mboundView0 = (android.view.View) bindings[0];
    // Removes the marker tag read during mapping. setRootTag then stores this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // For example, setVariable(BR.tradingChartViewModel, vm) sets bit 0x1 and returns true. Other
    // ids return false. A value of the wrong type throws ClassCastException.
    if (BR.tradingChartViewModel == variableId) {
      setTradingChartViewModel((ua.gartevan.cosmos.ui.instrument.details.tradingchart.InstrumentTradingChartViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTradingChartViewModel(@Nullable ua.gartevan.cosmos.ui.instrument.details.tradingchart.InstrumentTradingChartViewModel tradingChartViewModel) {
    // Assigned before listeners are notified, so a listener calling the getter sees the new model.
    this.mTradingChartViewModel = tradingChartViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.tradingChartViewModel);
    // Schedules a pass rather than running one, so repeated sets share a single rebind.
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
