/*
 * Implements ViewBinding for a layout whose root is a FrameLayout; getRoot returns the rootView
 * field as held.
 */
package com.ralmetro.android.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WithdrawalHistoryEmptyItemLayoutBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
