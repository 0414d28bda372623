/*
 * Wraps one LinearLayout as a ViewBinding. getRoot hands back rootView typed as LinearLayout, so
 * callers need no cast from View.
 */
package com.ralmetro.android.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SignUpAmountOfInitialDepositBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
