package com.ralmetro.android.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the editor amount layout.
 *
 * <p>It provides only the root element.
 */
public final class OrderEditorAmountLayoutBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootLayout;

  /**
   * Returns the root layout only. No child views are bound, so callers look them up from it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
