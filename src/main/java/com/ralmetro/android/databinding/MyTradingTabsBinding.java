/*
 * View-binding holder that returns the tabs container's linear layout as its root.
 */
package com.ralmetro.android.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class MyTradingTabsBinding implements ViewBinding {

  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

}
