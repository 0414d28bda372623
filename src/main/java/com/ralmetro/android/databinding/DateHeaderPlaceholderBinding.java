/*
 * Holds a FrameLayout as the root of a date header placeholder view binding; getRoot returns it.
 */
package com.ralmetro.android.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class DateHeaderPlaceholderBinding implements ViewBinding {

  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
