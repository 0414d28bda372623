/*
 * Wraps a layout whose only named view is priceText, inflated through
 * ViewDataBinding.inflateInternal with R.layout.X0.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public abstract class ChartCurrentPriceItemBinding extends ViewDataBinding {
  public final TextView priceText;

  protected ChartCurrentPriceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceText = priceText;
  }

  /**
   * Neither overload takes a parent: inflateInternal gets null and false, so the view is not
   * attached and gets no parent layout parameters.
   */
  public static ChartCurrentPriceItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ChartCurrentPriceItemBinding inflate(LayoutInflater inflater, Object component) {
    return (ChartCurrentPriceItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.X0, null, false, component);
  }
}
