/*
 * Exposes its LinearLayout field as the ViewBinding root, with getRoot narrowed from View to
 * LinearLayout.
 */
package com.ralmetro.android.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SignUpCountryOfTaxSpinnerBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
