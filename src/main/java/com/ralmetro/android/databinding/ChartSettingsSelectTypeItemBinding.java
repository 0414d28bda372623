/*
 * Fulfils ViewBinding with a lone TextView as the root, returned from rootTextView by getRoot.
 */
package com.ralmetro.android.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ChartSettingsSelectTypeItemBinding implements ViewBinding {

  /**
   * Root view
   */
  private TextView rootTextView;

  @Override
  public TextView getRoot() {
    return rootTextView;
  }
}
