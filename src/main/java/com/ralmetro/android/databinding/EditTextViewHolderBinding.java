/*
 * Wraps a view holder whose root is a LinearLayout. bind casts the given view and keeps it, so
 * getRoot returns that same view.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class EditTextViewHolderBinding implements ViewBinding {
  private LinearLayout rootView;

  private EditTextViewHolderBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  public static EditTextViewHolderBinding bind(View rootView) {
    // The cast throws ClassCastException when the view passed in is not a LinearLayout.
    return new EditTextViewHolderBinding((LinearLayout) rootView);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
