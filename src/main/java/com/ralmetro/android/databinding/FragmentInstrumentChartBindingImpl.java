/*
 * Fills the instrument chart binding from an inflated tree and accepts its two variables,
 * recording each change in mDirtyFlags: 0x1 for the view model, 0x2 for the loading state and 0x4
 * for invalidate-all. A field count of 0 means nothing is observed, so onFieldChange returns false
 * and only the setters and invalidateAll set bits. executeBindings clears the flags and touches
 * neither the views nor the included trading content. The included binding receives only the
 * lifecycle owner from this class.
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

public class FragmentInstrumentChartBindingImpl extends FragmentInstrumentChartBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Eleven slots: 0 is the root, 1 to 6 and 8 to 10 are the views with ids, and 7 is the
    // included chart_trading_content.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    // The include sits under slot 0 and takes slot 7, which is why the id map below jumps from 6
    // to 8.
    sIncludes.setIncludes(0, new String[] {"chart_trading_content"}, new int[] {7}, new int[] {R.layout.chart_trading_content});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.chart_view, 1);
    sViewsWithIds.put(R.id.timeframe_button, 2);
    sViewsWithIds.put(R.id.fullscreen_button, 3);
    sViewsWithIds.put(R.id.zoom_out_button, 4);
    sViewsWithIds.put(R.id.zoom_in_button, 5);
    sViewsWithIds.put(R.id.arrow_image, 6);
    sViewsWithIds.put(R.id.indicators_button, 8);
    sViewsWithIds.put(R.id.sell_button, 9);
    sViewsWithIds.put(R.id.buy_button, 10);
  }

  @NonNull
  private final android.view.View mboundView0;

  /**
   * All bits are set at the start, and the constructor's invalidateAll then replaces the value
   * with 0x4.
   */
  private long mDirtyFlags = -1L;

  public FragmentInstrumentChartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private FragmentInstrumentChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A field count of 0 means no observable fields are registered for this binding.
    super(bindingComponent, root, 0
        , (com.fenvetro.dxmarket.client.ui.quote.details.ChartView) bindings[1]
        , (android.widget.Button) bindings[2]
        , (android.widget.Button) bindings[3]
        , (android.widget.Button) bindings[4]
        , (android.widget.Button) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (ChartTradingContentBinding) bindings[7]
        , (android.widget.Button) bindings[8]
        , (android.widget.Button) bindings[9]
        , (android.widget.Button) bindings[10]);
    this.mboundView0 = (android.view.View) bindings[0];
    // Clears the root's layout tag; setRootTag then stores this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites all bits with 0x4 and schedules a bind.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Looks only at this binding's own flags and does not ask the trading content binding.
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
    // viewModel is checked first, then loadingState, and any other id returns false. A non-null
    // value of the wrong type for viewModel throws ClassCastException, while loadingState accepts
    // any object.
    if (BR.viewModel == variableId) {
      setViewModel((ua.gartevan.cosmos.ui.instrument.details.chart.InstrumentChartViewModel) variable);
    }
    else if (BR.loadingState == variableId) {
      setLoadingState((java.lang.Object) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ua.gartevan.cosmos.ui.instrument.details.chart.InstrumentChartViewModel viewModel) {
    // The field is written before the flag, so the rebind pass sees the new value. Example: after
    // invalidateAll the flags are 0x4, setViewModel makes them 0x5, and setLoadingState then makes
    // them 0x7.
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners on this binding hear of the change before the rebind is scheduled.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLoadingState(@Nullable java.lang.Object loadingState) {
    this.mLoadingState = loadingState;
    synchronized(this) {
      // Bit 0x2 is set independently of 0x1, so both setters can be pending at once.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.loadingState);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included trading content observes with the same lifecycle owner.
    tradingContent.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no change is ever handled.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes a snapshot and clears the flags under the lock; afterwards hasPendingBindings returns
    // false until a setter or invalidateAll runs.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
