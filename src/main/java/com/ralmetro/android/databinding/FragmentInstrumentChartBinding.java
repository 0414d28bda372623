/*
 * Declares typed references to the instrument chart screen, plus two bindable variables. The views
 * are a chart view, the zoom, timeframe, fullscreen, indicators, sell and buy buttons, an arrow
 * image and an included trading content binding. setViewModel and setLoadingState are abstract:
 * the subclass stores each value, marks it dirty and schedules a rebind, while the getters only
 * read back the stored field. The static factories inflate R.layout.l5 or attach to a view already
 * inflated from it, with each plain overload passing the default component to its deprecated twin.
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
 * Binding for fragment_instrument_chart.xml; its Impl subclass binds viewModel, loadingState onto the views.
 */
public abstract class FragmentInstrumentChartBinding extends ViewDataBinding {
  /**
   * Typed as the quote details ChartView, and the subclass casts its slot to this type, so the
   * layout must declare that class there.
   */
  @NonNull
  public final com.fenvetro.dxmarket.client.ui.quote.details.ChartView chartView;

  @NonNull
  public final android.widget.Button timeframeButton;

  @NonNull
  public final android.widget.Button fullscreenButton;

  @NonNull
  public final android.widget.Button zoomOutButton;

  @NonNull
  public final android.widget.Button zoomInButton;

  @NonNull
  public final android.widget.ImageView arrowImage;

  /**
   * An included layout held as its own binding rather than as a view.
   */
  @NonNull
  public final ChartTradingContentBinding tradingContent;

  @NonNull
  public final android.widget.Button indicatorsButton;

  @NonNull
  public final android.widget.Button sellButton;

  @NonNull
  public final android.widget.Button buyButton;

  /**
   * Null until setViewModel, or setVariable with BR.viewModel, stores a value.
   */
  @Bindable
  protected ua.gartevan.cosmos.ui.instrument.details.chart.InstrumentChartViewModel mViewModel;

  /**
   * Typed as Object, so any value is accepted and readers must check its type themselves.
   */
  @Bindable
  protected java.lang.Object mLoadingState;

  protected FragmentInstrumentChartBinding(Object _bindingComponent, View _root, int _localFieldCount, com.fenvetro.dxmarket.client.ui.quote.details.ChartView chartView, android.widget.Button timeframeButton, android.widget.Button fullscreenButton, android.widget.Button zoomOutButton, android.widget.Button zoomInButton, android.widget.ImageView arrowImage, ChartTradingContentBinding tradingContent, android.widget.Button indicatorsButton, android.widget.Button sellButton, android.widget.Button buyButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartView = chartView;
    this.timeframeButton = timeframeButton;
    this.fullscreenButton = fullscreenButton;
    this.zoomOutButton = zoomOutButton;
    this.zoomInButton = zoomInButton;
    this.arrowImage = arrowImage;
    this.tradingContent = tradingContent;
    this.indicatorsButton = indicatorsButton;
    this.sellButton = sellButton;
    this.buyButton = buyButton;
  }

  /**
   * The implementation writes mViewModel, sets its dirty bit and requests a rebind.
   */
  public abstract void setViewModel(@Nullable ua.gartevan.cosmos.ui.instrument.details.chart.InstrumentChartViewModel viewModel);

  @Nullable
  public ua.gartevan.cosmos.ui.instrument.details.chart.InstrumentChartViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Takes any object, null included, and follows the same store, mark and rebind steps as
   * setViewModel.
   */
  public abstract void setLoadingState(@Nullable java.lang.Object loadingState);

  @Nullable
  public java.lang.Object getLoadingState() {
    return mLoadingState;
  }

  @NonNull
  public static FragmentInstrumentChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout parameters, and attachToRoot true also adds the tree to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInstrumentChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInstrumentChartBinding>inflateInternal(inflater, R.layout.l5, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInstrumentChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInstrumentChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach.
    return ViewDataBinding.<FragmentInstrumentChartBinding>inflateInternal(inflater, R.layout.l5, null, false, component);
  }

  public static FragmentInstrumentChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInstrumentChartBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an existing view of R.layout.l5, cast to this type.
    return (FragmentInstrumentChartBinding)bind(component, view, R.layout.l5);
  }
}
