/*
 * Gives typed access to the layout R.layout.Yg, carrying one bindable value (an Integer title
 * resource) and exposing its check box as a field. Writes go through the abstract setTitleRes. The
 * subclass implements it by storing the value in mTitleRes and scheduling a rebind, and
 * getTitleRes reads the same field back. Instances come from the inflate overloads or from bind on
 * an existing view. All of these route through ViewDataBinding with the same layout id, using
 * DataBindingUtil's default component unless one is passed.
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
 * Binding for simple_chart_settings_item.xml; its Impl subclass binds titleRes onto the views.
 */
public abstract class SimpleChartSettingsItemBinding extends ViewDataBinding {
  @Bindable
  protected java.lang.Integer mTitleRes;

  @NonNull
  public final android.widget.CheckBox checkBox;

  protected SimpleChartSettingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
  }

  /**
   * The view is not updated inside this call. The value is stored and marked dirty, and the text
   * changes on the next binding pass.
   */
  public abstract void setTitleRes(@Nullable java.lang.Integer titleRes);

  @Nullable
  public java.lang.Integer getTitleRes() {
    return mTitleRes;
  }

  @NonNull
  public static SimpleChartSettingsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimpleChartSettingsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every entry point here resolves to this same layout id, so the inflated tree and the cast
    // target match.
    return ViewDataBinding.<SimpleChartSettingsItemBinding>inflateInternal(inflater, R.layout.Yg, root, attachToRoot, component);
  }

  @NonNull
  public static SimpleChartSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimpleChartSettingsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SimpleChartSettingsItemBinding>inflateInternal(inflater, R.layout.Yg, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout and casts the result to this type.
   */
  public static SimpleChartSettingsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimpleChartSettingsItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SimpleChartSettingsItemBinding)bind(component, view, R.layout.Yg);
  }
}
