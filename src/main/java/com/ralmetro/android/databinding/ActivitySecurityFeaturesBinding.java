package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralmetro.android.R;

public final class ActivitySecurityFeaturesBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout containerLayout;

  private ActivitySecurityFeaturesBinding(ConstraintLayout rootView,
      ConstraintLayout containerLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivitySecurityFeaturesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySecurityFeaturesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.y, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The layout's only child with an id is its nav host fragment, which gets no field. The root is
   * the container, so both fields refer to the same view.
   */
  public static ActivitySecurityFeaturesBinding bind(View rootView) {
    // A null root fails at once with the parameter name. A root that is not a ConstraintLayout
    // throws ClassCastException below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout containerLayout = (ConstraintLayout) rootView;

    return new ActivitySecurityFeaturesBinding((ConstraintLayout) rootView, containerLayout);
  }
}
