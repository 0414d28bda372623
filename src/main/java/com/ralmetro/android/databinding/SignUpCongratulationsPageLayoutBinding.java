/*
 * Implements ViewBinding with a RelativeLayout root, which getRoot returns under that narrower
 * type instead of View.
 */
package com.ralmetro.android.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SignUpCongratulationsPageLayoutBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
