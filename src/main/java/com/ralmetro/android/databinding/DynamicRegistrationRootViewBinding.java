/*
 * Implements ViewBinding by returning the ConstraintLayout held in rootView as the root of its
 * layout.
 */
package com.ralmetro.android.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DynamicRegistrationRootViewBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
