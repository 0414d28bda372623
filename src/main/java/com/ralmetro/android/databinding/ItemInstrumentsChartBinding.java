/*
 * Base binding for a chart layout that exposes five views and a nested ListPlaceholderBinding,
 * plus one bindable Boolean, expanded. The subclass passes the views in through the protected
 * constructor and implements setExpanded. getExpanded reads the stored mExpanded value, which is
 * null until set. Every inflate and bind overload uses the same layout id, and overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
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
 * Binding for item_instruments_chart.xml; its Impl subclass binds expanded onto the views.
 */
public abstract class ItemInstrumentsChartBinding extends ViewDataBinding {
  /**
   * This is a binding for an included layout rather than a view. The subclass builds it with
   * ListPlaceholderBinding.bind from the mapped view, or passes null when that slot is empty.
   */
  @NonNull
  public final ListPlaceholderBinding placeholderBinding;

  @NonNull
  public final android.widget.ImageView chartImage;

  @NonNull
  public final android.widget.Button settingsButton;

  /**
   * The list view is only exposed here and is not configured by this binding.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView relatedList;

  @NonNull
  public final com.fenvetro.dxmarket.client.ui.quote.details.ChartView chartView;

  @NonNull
  public final ua.ralnorex.cosmos.ui.instrument.details.chart.overlay.ChartPositionsContainer positionsContainer;

  @Bindable
  protected java.lang.Boolean mExpanded;

  /**
   * Each argument is stored in the field of the same name, so the subclass must pass the views in
   * this order.
   */
  protected ItemInstrumentsChartBinding(Object _bindingComponent, View _root, int _localFieldCount, ListPlaceholderBinding placeholderBinding, android.widget.ImageView chartImage, android.widget.Button settingsButton, androidx.recyclerview.widget.RecyclerView relatedList, com.fenvetro.dxmarket.client.ui.quote.details.ChartView chartView, ua.ralnorex.cosmos.ui.instrument.details.chart.overlay.ChartPositionsContainer positionsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placeholderBinding = placeholderBinding;
    this.chartImage = chartImage;
    this.settingsButton = settingsButton;
    this.relatedList = relatedList;
    this.chartView = chartView;
    this.positionsContainer = positionsContainer;
  }

  /**
   * Abstract so the subclass can store the value, mark it dirty and notify observers in one call.
   */
  public abstract void setExpanded(@Nullable java.lang.Boolean expanded);

  /**
   * Returns null until setExpanded has been called, since the field has no initial value.
   */
  @Nullable
  public java.lang.Boolean getExpanded() {
    return mExpanded;
  }

  @NonNull
  public static ItemInstrumentsChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInstrumentsChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The tree is added to root only when attachToRoot is true. Passing null with false returns a
    // detached tree.
    return ViewDataBinding.<ItemInstrumentsChartBinding>inflateInternal(inflater, R.layout.pa, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInstrumentsChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInstrumentsChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root gets no parent layout params.
    return ViewDataBinding.<ItemInstrumentsChartBinding>inflateInternal(inflater, R.layout.pa, null, false, component);
  }

  public static ItemInstrumentsChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInstrumentsChartBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout, and casts the result to this type.
    return (ItemInstrumentsChartBinding)bind(component, view, R.layout.pa);
  }
}
