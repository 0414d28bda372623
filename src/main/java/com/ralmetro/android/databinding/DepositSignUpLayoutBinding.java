/*
 * Wraps a LinearLayout root as a ViewBinding, and because the constructor is private, bind is the
 * only way to create one.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DepositSignUpLayoutBinding implements ViewBinding {
  private LinearLayout rootView;

  private DepositSignUpLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static DepositSignUpLayoutBinding bind(@NonNull View rootView) {
    // The cast throws a ClassCastException if rootView is not a LinearLayout.
    return new DepositSignUpLayoutBinding((LinearLayout) rootView);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
