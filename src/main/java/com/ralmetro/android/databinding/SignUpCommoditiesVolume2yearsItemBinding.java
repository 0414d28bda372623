/*
 * Implements ViewBinding with a getRoot that returns the LinearLayout in rootView, narrowing the
 * interface's View return type.
 */
package com.ralmetro.android.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SignUpCommoditiesVolume2yearsItemBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
