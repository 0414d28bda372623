/*
 * Implements ViewBinding with a ScrollView root, returned by getRoot so that callers need no cast
 * from View.
 */
package com.ralmetro.android.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SignUpCongratsMidScoreLayoutBinding implements ViewBinding {
  private ScrollView rootView;

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
