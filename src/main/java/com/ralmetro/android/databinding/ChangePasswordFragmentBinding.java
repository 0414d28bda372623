/*
 * Implements ViewBinding by handing back the rootLayout field as the root view of the layout.
 */
package com.ralmetro.android.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ChangePasswordFragmentBinding implements ViewBinding {

  /**
   * Root view
   */
  private LinearLayout rootLayout;

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
