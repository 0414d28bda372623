/*
 * Holds a LinearLayout root field and returns it from getRoot to meet the ViewBinding interface.
 */
package com.ralmetro.android.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class PreRegistrationPopupBinding implements ViewBinding {

  private LinearLayout rootLayout;

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
