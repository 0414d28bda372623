/*
 * Exposes a DialogTitle as the root of a view binding; getRoot returns the stored field.
 */
package com.ralmetro.android.databinding;

import androidx.appcompat.widget.DialogTitle;
import androidx.viewbinding.ViewBinding;

public final class CustomDialogTitleBinding implements ViewBinding {

  private DialogTitle rootView;

  @Override
  public DialogTitle getRoot() {
    return rootView;
  }
}
