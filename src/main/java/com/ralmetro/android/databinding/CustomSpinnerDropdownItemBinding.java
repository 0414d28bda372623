/*
 * Holds a CheckedTextView as the root of a spinner dropdown item view binding; getRoot returns it.
 */
package com.ralmetro.android.databinding;

import android.widget.CheckedTextView;

import androidx.viewbinding.ViewBinding;

public final class CustomSpinnerDropdownItemBinding implements ViewBinding {

  private CheckedTextView rootView;

  @Override
  public CheckedTextView getRoot() {
    return rootView;
  }
}
