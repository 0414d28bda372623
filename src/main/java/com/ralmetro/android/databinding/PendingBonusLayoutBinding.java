/*
 * Exposes a ScrollView as the root of a view binding through getRoot.
 */
package com.ralmetro.android.databinding;

import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

public final class PendingBonusLayoutBinding implements ViewBinding {
  private ScrollView rootView;

  @Override
  public ScrollView getRoot() {
    return rootView;
  }
}
