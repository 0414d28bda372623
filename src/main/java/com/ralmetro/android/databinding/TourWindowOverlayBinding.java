/*
 * Declares a binding for a tour overlay layout that exposes no views and no variables, so it only
 * creates or attaches to the view tree. Each inflate and bind overload ends in ViewDataBinding
 * with R.layout.ii. The overloads that are not deprecated supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

/**
 * Binding for tour_window_overlay.xml.
 */
public abstract class TourWindowOverlayBinding extends ViewDataBinding {
  /**
   * The local field count comes from the subclass and is passed straight to ViewDataBinding.
   */
  protected TourWindowOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TourWindowOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TourWindowOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TourWindowOverlayBinding>inflateInternal(inflater, R.layout.ii, root, attachToRoot, component);
  }

  @NonNull
  public static TourWindowOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TourWindowOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the overlay root is returned unattached for the caller to place.
    return ViewDataBinding.<TourWindowOverlayBinding>inflateInternal(inflater, R.layout.ii, null, false, component);
  }

  public static TourWindowOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TourWindowOverlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.ii.
    return (TourWindowOverlayBinding)bind(component, view, R.layout.ii);
  }
}
