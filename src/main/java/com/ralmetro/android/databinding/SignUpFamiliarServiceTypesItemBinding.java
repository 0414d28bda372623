/*
 * Gives a ViewBinding whose root is the LinearLayout field rootView, which getRoot returns typed
 * as LinearLayout rather than plain View.
 */
package com.ralmetro.android.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SignUpFamiliarServiceTypesItemBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
