/*
 * Implements ViewBinding for a layout rooted at a ScrollView, returning the held root.
 */
package com.ralmetro.android.databinding;

import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

public final class PositionRiskWarningBinding implements ViewBinding {
  private ScrollView root;

  @Override
  public ScrollView getRoot() {
    return root;
  }
}
