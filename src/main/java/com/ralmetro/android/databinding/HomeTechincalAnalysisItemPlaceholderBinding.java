/*
 * Wraps the root view of the layout R.layout.home_techincal_analysis_item_placeholder, which
 * exposes no child views. The inflate overloads create the view and then defer to bind, which
 * null-checks the view and keeps it for getRoot.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralmetro.android.R;

/**
 * View binding for home_techincal_analysis_item_placeholder.xml.
 */
public final class HomeTechincalAnalysisItemPlaceholderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private HomeTechincalAnalysisItemPlaceholderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTechincalAnalysisItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the inflated root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTechincalAnalysisItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so that the inflated view, not the parent, is what gets
    // bound. The parent is only added to when attachToParent is true.
    View root = inflater.inflate(R.layout.home_techincal_analysis_item_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTechincalAnalysisItemPlaceholderBinding bind(@NonNull View rootView) {
    // Throws NullPointerException("rootView") on a null view before any binding is made.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new HomeTechincalAnalysisItemPlaceholderBinding(rootView);
  }
}
