/*
 * Implements ViewBinding for a RelativeLayout-rooted layout, with getRoot returning the rootView
 * field as is.
 */
package com.ralmetro.android.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class QuoteDetailsParamsBinding implements ViewBinding {

  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
