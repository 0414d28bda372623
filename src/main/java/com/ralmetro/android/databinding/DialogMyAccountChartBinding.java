/*
 * Gives typed access to dialog_my_account_chart.xml. It holds a CustomPieChart and a RecyclerView
 * as final fields, and callers fill both directly, since the binding sets no data on them. The
 * public factories supply DataBindingUtil.getDefaultComponent() and forward to deprecated
 * overloads. Those overloads call inflateInternal or bind with R.layout.G2, and all three uses of
 * that id must stay in step.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

/**
 * Binding for dialog_my_account_chart.xml.
 */
public abstract class DialogMyAccountChartBinding extends ViewDataBinding {
  /**
   * Custom chart view cast from slot 1 by the subclass; data for it is set outside this binding.
   */
  @NonNull
  public final ua.ralnorex.cosmos.ui.myaccounts.chart.CustomPieChart pieChart;

  /**
   * Needs its adapter and layout manager set by the caller; this binding assigns neither.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The chart comes before the list; the subclass passes them in that order.
   */
  protected DialogMyAccountChartBinding(Object _bindingComponent, View _root, int _localFieldCount, ua.ralnorex.cosmos.ui.myaccounts.chart.CustomPieChart pieChart, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pieChart = pieChart;
    this.recyclerView = recyclerView;
  }

  /**
   * attachToRoot true adds the tree to root; false uses root only for layout params.
   */
  @NonNull
  public static DialogMyAccountChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component unchanged to inflateInternal with R.layout.G2.
   */
  @NonNull
  @Deprecated
  public static DialogMyAccountChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMyAccountChartBinding>inflateInternal(inflater, R.layout.G2, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so there are no container layout params.
   */
  @NonNull
  public static DialogMyAccountChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMyAccountChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogMyAccountChartBinding>inflateInternal(inflater, R.layout.G2, null, false, component);
  }

  /**
   * Casts the library's result to this type, so the view must come from R.layout.G2.
   */
  public static DialogMyAccountChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMyAccountChartBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogMyAccountChartBinding)bind(component, view, R.layout.G2);
  }
}
