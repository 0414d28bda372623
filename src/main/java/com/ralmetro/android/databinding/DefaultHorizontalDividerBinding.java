/*
 * Holds a plain View as the root of a divider view binding; getRoot returns it.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DefaultHorizontalDividerBinding implements ViewBinding {

  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
