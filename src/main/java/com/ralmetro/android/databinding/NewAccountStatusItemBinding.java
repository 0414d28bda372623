/*
 * View-binding holder that returns the account status item's constraint layout as its root view.
 */
package com.ralmetro.android.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class NewAccountStatusItemBinding implements ViewBinding {

  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
