/*
 * Meets the ViewBinding contract for a TextView-rooted layout; getRoot returns the rootView field
 * as it is.
 */
package com.ralmetro.android.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class QuestionnaireErrorFieldBinding implements ViewBinding {

  private TextView rootView;

  @Override
  public TextView getRoot() {
    return rootView;
  }
}
