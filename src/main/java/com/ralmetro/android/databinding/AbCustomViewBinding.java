/*
 * Minimal view binding that exposes a TextView held in rootView as its root.
 */
package com.ralmetro.android.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class AbCustomViewBinding implements ViewBinding {
  private TextView rootView;

  @Override
  public TextView getRoot() {
    return rootView;
  }
}
