package com.ralmetro.android.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the order editor content layout.
 *
 * <p>It provides only the root element.
 */
public final class OrderEditorContentBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootFrame;

  /**
   * The root frame is the only view held, so children must be looked up from it directly.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrame;
  }
}
