/*
 * Implements ViewBinding for a layout whose root is a CheckedTextView, which getRoot returns from
 * rootCheckedTextView.
 */
package com.ralmetro.android.databinding;

import android.widget.CheckedTextView;

import androidx.viewbinding.ViewBinding;

public final class CheckBoxItemBinding implements ViewBinding {

  /**
   * Root view
   */
  private CheckedTextView rootCheckedTextView;

  @Override
  public CheckedTextView getRoot() {
    return rootCheckedTextView;
  }
}
