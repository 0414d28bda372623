/*
 * Implements ViewBinding by exposing its FrameLayout field as the root view returned from getRoot.
 */
package com.ralmetro.android.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HistoryTradeHeaderPlaceholderBinding implements ViewBinding {
  @NonNull
  private FrameLayout root;

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return root;
  }
}
