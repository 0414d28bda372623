/*
 * Implements ViewBinding by handing back the RelativeLayout held in rootView as the layout's root
 * view.
 */
package com.ralmetro.android.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DrawerFooterBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
