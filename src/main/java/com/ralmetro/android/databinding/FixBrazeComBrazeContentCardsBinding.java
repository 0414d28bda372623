/*
 * Implements ViewBinding by returning the SwipeRefreshLayout held in its single field as the root
 * view.
 */
package com.ralmetro.android.databinding;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class FixBrazeComBrazeContentCardsBinding implements ViewBinding {
  private SwipeRefreshLayout rootView;

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

}
