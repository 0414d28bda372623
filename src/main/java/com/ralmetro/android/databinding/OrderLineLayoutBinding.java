package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the order line layout.
 *
 * <p>It provides only the root element.
 */
public final class OrderLineLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private OrderLineLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  /**
   * Wraps any view as the root with no cast or child lookup. A null root throws
   * NullPointerException with the message rootView.
   */
  public static OrderLineLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OrderLineLayoutBinding(rootView);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
