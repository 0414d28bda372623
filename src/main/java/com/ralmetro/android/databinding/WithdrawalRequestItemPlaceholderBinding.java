/*
 * Implements ViewBinding for a layout whose root is a ConstraintLayout; getRoot returns the
 * rootView field as held.
 */
package com.ralmetro.android.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class WithdrawalRequestItemPlaceholderBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
