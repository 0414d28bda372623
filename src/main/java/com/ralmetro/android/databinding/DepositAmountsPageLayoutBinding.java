/*
 * Implements ViewBinding over a LinearLayout root, and getRoot returns the field rootView exactly
 * as it is stored.
 */
package com.ralmetro.android.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DepositAmountsPageLayoutBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
