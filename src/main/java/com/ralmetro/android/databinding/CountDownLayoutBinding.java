/*
 * Wraps an already inflated LinearLayout as a view binding that exposes no child views. bind casts
 * the given view, so passing any other view type throws ClassCastException.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class CountDownLayoutBinding implements ViewBinding {
  private LinearLayout rootView;

  private CountDownLayoutBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  public static CountDownLayoutBinding bind(View rootView) {
    return new CountDownLayoutBinding((LinearLayout) rootView);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
