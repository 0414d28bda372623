/*
 * Wraps an inflated plus step button whose root is itself the HoldableFrameLayout; there are no
 * child views to look up.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fenvetro.dxmarket.client.ui.generic.HoldableFrameLayout;

/**
 * A view binding for the plus step button.
 *
 * <p>It provides only the root element.
 */
public final class OrderEntryStepPlusBinding implements ViewBinding {
  @NonNull
  private final HoldableFrameLayout rootView;

  private OrderEntryStepPlusBinding(@NonNull HoldableFrameLayout rootView) {
    this.rootView = rootView;
  }

  /**
   * Throws NullPointerException for a null root, and the cast throws ClassCastException if the
   * root is not a HoldableFrameLayout.
   */
  public static OrderEntryStepPlusBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OrderEntryStepPlusBinding((HoldableFrameLayout) rootView);
  }

  @Override
  @NonNull
  public HoldableFrameLayout getRoot() {
    return rootView;
  }
}
