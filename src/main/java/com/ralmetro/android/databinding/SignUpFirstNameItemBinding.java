/*
 * Meets the ViewBinding contract by returning its stored LinearLayout, so callers get the root
 * without casting from View.
 */
package com.ralmetro.android.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SignUpFirstNameItemBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
