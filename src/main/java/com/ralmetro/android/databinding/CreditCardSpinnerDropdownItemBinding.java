/*
 * View binding that exposes only its ConstraintLayout root field; there is no bind or inflate
 * method.
 */
package com.ralmetro.android.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CreditCardSpinnerDropdownItemBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
