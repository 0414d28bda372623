/*
 * View-binding holder that returns the trade buttons row's relative layout as its root.
 */
package com.ralmetro.android.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class MyTradingListItemTradeButtonsBinding implements ViewBinding {

  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

}
