/*
 * Implements ViewBinding with a TextView root kept in a private field and returned by getRoot.
 */
package com.ralmetro.android.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class HomeInsightNewsFilterTabBinding implements ViewBinding {
  private TextView rootView;

  @Override
  public TextView getRoot() {
    return rootView;
  }

}
