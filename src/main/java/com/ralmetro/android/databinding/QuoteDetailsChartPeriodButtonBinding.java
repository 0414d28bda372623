/*
 * Meets the ViewBinding contract for a plain View root; getRoot returns the rootView field.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class QuoteDetailsChartPeriodButtonBinding implements ViewBinding {

  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
