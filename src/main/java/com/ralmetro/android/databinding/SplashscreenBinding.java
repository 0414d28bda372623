/*
 * Exposes a FrameLayout as the root view of this ViewBinding through getRoot.
 */
package com.ralmetro.android.databinding;

public final class SplashscreenBinding implements androidx.viewbinding.ViewBinding {
  private android.widget.FrameLayout rootFrame;

  @Override
  public android.widget.FrameLayout getRoot() {
    return rootFrame;
  }

}
