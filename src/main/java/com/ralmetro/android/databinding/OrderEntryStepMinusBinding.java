/*
 * Wraps an inflated minus step button whose root must be a HoldableFrameLayout holding a TextView
 * with the id R.id.on. bind looks the label up under the root and throws a NullPointerException
 * naming the missing resource if it is absent. Otherwise it casts the root and stores both views.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvetro.dxmarket.client.ui.generic.HoldableFrameLayout;
import com.ralmetro.android.R;

/**
 * A view binding for the minus step button.
 */
public final class OrderEntryStepMinusBinding implements ViewBinding {
  @NonNull
  private final HoldableFrameLayout rootView;

  @NonNull
  public final TextView minusLabel;

  private OrderEntryStepMinusBinding(@NonNull HoldableFrameLayout rootView,
      @NonNull TextView minusLabel) {
    this.rootView = rootView;
    this.minusLabel = minusLabel;
  }

  public static OrderEntryStepMinusBinding bind(@NonNull View rootView) {
    TextView minusLabel = ViewBindings.findChildViewById(rootView, R.id.on);
    if (minusLabel == null) {
      // getResourceName turns the numeric id into its resource name, so the message shows which
      // view was missing.
      String missingId = rootView.getResources().getResourceName(R.id.on);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new OrderEntryStepMinusBinding((HoldableFrameLayout) rootView, minusLabel);
  }

  @Override
  @NonNull
  public HoldableFrameLayout getRoot() {
    return rootView;
  }
}
