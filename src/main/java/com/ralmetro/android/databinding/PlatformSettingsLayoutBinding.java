/*
 * Exposes a LinearLayout as the root of this view binding through getRoot.
 */
package com.ralmetro.android.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class PlatformSettingsLayoutBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
