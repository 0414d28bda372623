/*
 * View binding for a layout whose root is a FrameLayout. bind casts the given view and wraps it,
 * so a view of another type throws ClassCastException, and getRoot returns that view.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemPlaceholderBinding implements ViewBinding {
  private FrameLayout rootView;

  private ItemPlaceholderBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  public static ItemPlaceholderBinding bind(View rootView) {
    return new ItemPlaceholderBinding((FrameLayout) rootView);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

}
