/*
 * Meets ViewBinding with a ScrollView root, handed out by getRoot from the rootScrollView field.
 */
package com.ralmetro.android.databinding;

import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

public final class ChartDetailsPopupBinding implements ViewBinding {

  /**
   * Root view
   */
  private ScrollView rootScrollView;

  @Override
  public ScrollView getRoot() {
    return rootScrollView;
  }
}
