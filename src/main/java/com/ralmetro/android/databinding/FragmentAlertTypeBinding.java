/*
 * Gives typed access to the alert-type layout, whose root is itself a RecyclerView, so getRoot()
 * and recyclerView refer to the same object. Callers either inflate the layout through inflate()
 * or wrap an existing view through bind().
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralmetro.android.R;

public final class FragmentAlertTypeBinding implements ViewBinding {
  private final RecyclerView rootView;

  public final RecyclerView recyclerView;

  private FragmentAlertTypeBinding(RecyclerView rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public RecyclerView getRoot() {
    return rootView;
  }

  public static FragmentAlertTypeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view manually. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_alert_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAlertTypeBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root is not a RecyclerView.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new FragmentAlertTypeBinding(recyclerView, recyclerView);
  }
}
