package com.ralmetro.android.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding whose getRoot returns the FrameLayout held in rootView.
 */
public final class ItemPlaceholderBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

}
