/*
 * Exposes a LinearLayout root through the ViewBinding contract, with no child views and no inflate
 * or bind.
 */
package ua.gartevan.dynamicregistration.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SingleDropdownOtherRowBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
