/*
 * Declares the shimmer view and loading flag of a chart loading placeholder; the implementation
 * shows or hides the shimmer from that flag.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class InstrumentDetailsChartPlaceholderBinding extends ViewDataBinding {
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Boxed loading flag; the implementation reads null as false.
   */
  protected Boolean mLoading;

  protected InstrumentDetailsChartPlaceholderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShimmerFrameLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmerLayout = shimmerLayout;
  }

  public abstract void setLoading(Boolean Loading);

    public Boolean getLoading() {
        return mLoading;
    }
}
