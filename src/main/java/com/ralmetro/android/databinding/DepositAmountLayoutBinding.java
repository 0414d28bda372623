/*
 * Implements ViewBinding over a ScrollView root, and getRoot returns the rootView field as it is
 * stored.
 */
package com.ralmetro.android.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DepositAmountLayoutBinding implements ViewBinding {
  private ScrollView rootView;

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
