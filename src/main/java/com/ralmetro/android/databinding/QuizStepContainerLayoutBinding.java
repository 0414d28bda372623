/*
 * Meets the ViewBinding contract for a FrameLayout-rooted layout; getRoot returns whatever the
 * rootView field holds.
 */
package com.ralmetro.android.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class QuizStepContainerLayoutBinding implements ViewBinding {

  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
