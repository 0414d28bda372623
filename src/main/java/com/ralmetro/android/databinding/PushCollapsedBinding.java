/*
 * Holds a RelativeLayout root field and returns it from getRoot to meet the ViewBinding interface.
 */
package com.ralmetro.android.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class PushCollapsedBinding implements ViewBinding {

  private RelativeLayout rootLayout;

  @Override
  public RelativeLayout getRoot() {
    return rootLayout;
  }
}
