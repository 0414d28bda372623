/*
 * Implements ViewBinding for a layout rooted in a RelativeLayout; getRoot hands back the stored
 * rootView field.
 */
package com.ralmetro.android.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WithdrawalRevokeMethodLayoutBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
