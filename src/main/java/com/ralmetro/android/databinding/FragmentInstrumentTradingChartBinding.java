/*
 * Exposes a trading chart view and an included chart content binding from one layout, plus a
 * bindable slot for a chart view model. The slot is written through the abstract
 * setTradingChartViewModel, whose subclass implementation marks the binding dirty and notifies
 * listeners, and read through a getter. The static inflate overloads create the binding from the
 * layout, and bind wraps a view already inflated from it. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated variants, which name the layout resource.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

/**
 * Binding for fragment_instrument_trading_chart.xml; its Impl subclass binds tradingChartViewModel onto the views.
 */
public abstract class FragmentInstrumentTradingChartBinding extends ViewDataBinding {
  /**
   * A binding for the included chart content layout, filled from its own mapped slot rather than
   * inflated here.
   */
  @NonNull
  public final ChartTradingContentBinding chartContentBinding;

  @NonNull
  public final ua.gartevan.tradingview.TradingView tradingView;

  /**
   * Marked bindable, so notifyPropertyChanged with its id reaches property listeners. It is null
   * until set.
   */
  @Bindable
  protected ua.gartevan.cosmos.ui.instrument.details.tradingchart.InstrumentTradingChartViewModel mTradingChartViewModel;

  /**
   * Both references arrive already mapped, and the local field count is passed to the base class
   * unchanged.
   */
  protected FragmentInstrumentTradingChartBinding(Object _bindingComponent, View _root, int _localFieldCount, ChartTradingContentBinding chartContentBinding, ua.gartevan.tradingview.TradingView tradingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartContentBinding = chartContentBinding;
    this.tradingView = tradingView;
  }

  /**
   * The subclass implementation also sets a dirty bit and schedules a rebind. Null is accepted.
   */
  public abstract void setTradingChartViewModel(@Nullable ua.gartevan.cosmos.ui.instrument.details.tradingchart.InstrumentTradingChartViewModel tradingChartViewModel);

  @Nullable
  public ua.gartevan.cosmos.ui.instrument.details.tradingchart.InstrumentTradingChartViewModel getTradingChartViewModel() {
    // Returns the last value given to the setter, or null.
    return mTradingChartViewModel;
  }

  @NonNull
  public static FragmentInstrumentTradingChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInstrumentTradingChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the tree is added to root. Otherwise root only
    // provides layout parameters.
    return ViewDataBinding.<FragmentInstrumentTradingChartBinding>inflateInternal(inflater, R.layout.q5, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInstrumentTradingChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInstrumentTradingChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root view.
    return ViewDataBinding.<FragmentInstrumentTradingChartBinding>inflateInternal(inflater, R.layout.q5, null, false, component);
  }

  public static FragmentInstrumentTradingChartBinding bind(@NonNull View view) {
    // Wraps an already inflated view from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInstrumentTradingChartBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInstrumentTradingChartBinding)bind(component, view, R.layout.q5);
  }
}
