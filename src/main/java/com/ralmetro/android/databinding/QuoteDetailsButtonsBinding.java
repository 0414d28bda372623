/*
 * Implements ViewBinding for a layout with a plain View root returned by getRoot.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class QuoteDetailsButtonsBinding implements ViewBinding {

  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
