/*
 * Holds the views of the instruments placeholder layout, a ConstraintLayout root with an icon and
 * top and bottom bars, for callers that use plain view binding. inflate inflates
 * R.layout.home_instruments_category_item_placeholder detached, optionally adds it to the parent,
 * and then bind looks up each required child.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmetro.android.R;

public final class HomeInstrumentsCategoryItemPlaceholderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView icon;

  public final View bottomBar;

  public final View topBar;

  private HomeInstrumentsCategoryItemPlaceholderBinding(ConstraintLayout rootView,
      ImageView icon, View bottomBar, View topBar) {
    this.rootView = rootView;
    this.icon = icon;
    this.bottomBar = bottomBar;
    this.topBar = topBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static HomeInstrumentsCategoryItemPlaceholderBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so bind always receives the
    // layout's own root. A null parent with attachToParent true would throw in addView.
    View root = inflater.inflate(R.layout.home_instruments_category_item_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomeInstrumentsCategoryItemPlaceholderBinding bind(View rootView) {
    int id;
    // Checks icon, bottomBar and topBar in that order. The first one missing breaks out with its
    // id still in id, which becomes the resource name in the NullPointerException message.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new HomeInstrumentsCategoryItemPlaceholderBinding((ConstraintLayout) rootView,
          icon, bottomBar, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
