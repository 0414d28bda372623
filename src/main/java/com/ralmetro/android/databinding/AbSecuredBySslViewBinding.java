/*
 * Minimal view binding that exposes an ImageView held in rootView as its root.
 */
package com.ralmetro.android.databinding;

import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class AbSecuredBySslViewBinding implements ViewBinding {
  private ImageView rootView;

  @Override
  public ImageView getRoot() {
    return rootView;
  }
}
