/*
 * Minimal view binding whose getRoot returns the ScrollView stored in its rootView field.
 */
package com.ralmetro.android.databinding;

import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

public final class AccountClassificationFragmentBinding implements ViewBinding {
  private ScrollView rootView;

  @Override
  public ScrollView getRoot() {
    return rootView;
  }
}
