/*
 * Implements ViewBinding for a ScrollView-rooted layout; getRoot returns the rootView field
 * unchanged.
 */
package com.ralmetro.android.databinding;

import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

public final class QuoteDetailsBinding implements ViewBinding {

  private ScrollView rootView;

  @Override
  public ScrollView getRoot() {
    return rootView;
  }
}
