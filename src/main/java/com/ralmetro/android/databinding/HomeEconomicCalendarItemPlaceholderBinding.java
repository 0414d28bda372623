/*
 * View binding for the economic calendar placeholder: a ConstraintLayout root holding six views
 * found by id. inflate builds R.layout.y8 without attaching it, adds it to parent if asked, and
 * then calls bind. bind looks up each view in a fixed order and throws a NullPointerException
 * naming the first absent id, so any binding it returns holds all six views.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmetro.android.R;

public final class HomeEconomicCalendarItemPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View placeholderView1;

  @NonNull
  public final View placeholderView2;

  @NonNull
  public final View placeholderView3;

  @NonNull
  public final View placeholderView4;

  @NonNull
  public final View placeholderView5;

  @NonNull
  public final View placeholderView6;

  private HomeEconomicCalendarItemPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View placeholderView1, @NonNull View placeholderView2,
      @NonNull View placeholderView3, @NonNull View placeholderView4,
      @NonNull View placeholderView5, @NonNull View placeholderView6) {
    this.rootView = rootView;
    this.placeholderView1 = placeholderView1;
    this.placeholderView2 = placeholderView2;
    this.placeholderView3 = placeholderView3;
    this.placeholderView4 = placeholderView4;
    this.placeholderView5 = placeholderView5;
    this.placeholderView6 = placeholderView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeEconomicCalendarItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards makes the inflater return
    // the new root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.y8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeEconomicCalendarItemPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this labelled block
    // leaves id holding the missing view's id.
    missingId: {
      id = R.id.wc;
      View placeholderView1 = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView1 == null) {
        break missingId;
      }

      id = R.id.bB;
      View placeholderView2 = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView2 == null) {
        break missingId;
      }

      id = R.id.dB;
      View placeholderView3 = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView3 == null) {
        break missingId;
      }

      id = R.id.eB;
      View placeholderView4 = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView4 == null) {
        break missingId;
      }

      id = R.id.fB;
      View placeholderView5 = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView5 == null) {
        break missingId;
      }

      id = R.id.qC;
      View placeholderView6 = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView6 == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new HomeEconomicCalendarItemPlaceholderBinding((ConstraintLayout) rootView,
          placeholderView1, placeholderView2, placeholderView3, placeholderView4, placeholderView5,
          placeholderView6);
    }
    // getResourceName turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
