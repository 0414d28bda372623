/*
 * Implements ViewBinding for a layout rooted in a ScrollView; getRoot returns the stored rootView
 * field.
 */
package com.ralmetro.android.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WithdrawalMethodChooserBinding implements ViewBinding {
  @NonNull
  private ScrollView rootView;

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
