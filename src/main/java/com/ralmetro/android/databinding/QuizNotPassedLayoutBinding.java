/*
 * Meets the ViewBinding contract for a LinearLayout-rooted layout; getRoot returns whatever
 * rootView holds.
 */
package com.ralmetro.android.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class QuizNotPassedLayoutBinding implements ViewBinding {

  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
