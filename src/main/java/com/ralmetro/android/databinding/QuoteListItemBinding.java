/*
 * Meets the ViewBinding contract for a RelativeLayout-rooted layout; getRoot returns whatever
 * rootView holds.
 */
package com.ralmetro.android.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class QuoteListItemBinding implements ViewBinding {

  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
