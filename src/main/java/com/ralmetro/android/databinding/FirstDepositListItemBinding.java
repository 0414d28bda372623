/*
 * Minimal view binding that exposes a LinearLayout as its root view through getRoot, nothing more.
 */
package com.ralmetro.android.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class FirstDepositListItemBinding implements ViewBinding {
  private LinearLayout rootLayout;

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
