/*
 * Implements the ViewBinding contract for a popup whose root is a ConstraintLayout, returning the
 * held rootView from getRoot.
 */
package com.ralmetro.android.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PopupPasswordValidationBinding implements ViewBinding {
  /**
   * The backing root view.
   */
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
