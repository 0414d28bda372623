/*
 * Implements ViewBinding by returning the private LinearLayout rootView from a getRoot annotated
 * as non-null.
 */
package com.ralmetro.android.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SignUpForexVolume2yearsItemBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
