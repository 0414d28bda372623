/*
 * Exposes a ConstraintLayout root through the ViewBinding contract. It offers no inflate or bind
 * and holds no child views.
 */
package ua.gartevan.dynamicregistration.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FilledComponentLabelBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
