/*
 * Implements ViewBinding by returning the TextView kept in rootView, which is itself the whole
 * layout.
 */
package com.ralmetro.android.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DropdownMenuPopupItemBinding implements ViewBinding {
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
