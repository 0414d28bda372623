/*
 * Declares the typed handle for the trends chart item layout. It gives direct access to a progress
 * bar and two text views, along with static factories for R.layout.s2. Factories without a
 * component argument use DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads. Those overloads create the binding through ViewDataBinding, and the class defines no
 * variables.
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
 * Binding for details_trends_chart_item_layout.xml.
 */
public abstract class DetailsTrendsChartItemLayoutBinding extends ViewDataBinding {
  /**
   * Typed as ProgressBar; assigned from index 1 of the mapped views.
   */
  @NonNull
  public final android.widget.ProgressBar trendsSeekBar;

  /**
   * Assigned from index 2 of the mapped views.
   */
  @NonNull
  public final android.widget.TextView rightText;

  /**
   * Assigned from index 3 of the mapped views.
   */
  @NonNull
  public final android.widget.TextView leftText;

  /**
   * Views arrive positionally, so this parameter order must match the order of the subclass's
   * casts.
   */
  protected DetailsTrendsChartItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ProgressBar trendsSeekBar, android.widget.TextView rightText, android.widget.TextView leftText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trendsSeekBar = trendsSeekBar;
    this.rightText = rightText;
    this.leftText = leftText;
  }

  @NonNull
  public static DetailsTrendsChartItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailsTrendsChartItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<DetailsTrendsChartItemLayoutBinding>inflateInternal(inflater, R.layout.s2, root, attachToRoot, component);
  }

  @NonNull
  public static DetailsTrendsChartItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailsTrendsChartItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<DetailsTrendsChartItemLayoutBinding>inflateInternal(inflater, R.layout.s2, null, false, component);
  }

  public static DetailsTrendsChartItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailsTrendsChartItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view whose layout is R.layout.s2.
    return (DetailsTrendsChartItemLayoutBinding)bind(component, view, R.layout.s2);
  }
}
