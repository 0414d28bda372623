/*
 * Declares the binding type for a layout with one TextView, exposed as textView, along with the
 * static entry points that create or attach it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.Z8. Both bind overloads end in ViewDataBinding's
 * bind with that same constant. The overloads without a component argument only fill in
 * DataBindingUtil.getDefaultComponent() and forward to their deprecated twins. Subclasses supply
 * the rebinding logic through the abstract ViewDataBinding methods.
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
 * Binding for home_recommended_view_more_item.xml.
 */
public abstract class HomeRecommendedViewMoreItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView textView;

  /**
   * The subclass passes the view it has already located for this layout. _localFieldCount tells
   * the base class how many observable local fields it must track.
   */
  protected HomeRecommendedViewMoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @NonNull
  public static HomeRecommendedViewMoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeRecommendedViewMoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the inflated root is
    // not added to it. This is the usual LayoutInflater contract.
    return ViewDataBinding.<HomeRecommendedViewMoreItemBinding>inflateInternal(inflater, R.layout.Z8, root, attachToRoot, component);
  }

  @NonNull
  public static HomeRecommendedViewMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeRecommendedViewMoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false leave the root without parent layout parameters and
    // detached until the caller adds it.
    return ViewDataBinding.<HomeRecommendedViewMoreItemBinding>inflateInternal(inflater, R.layout.Z8, null, false, component);
  }

  public static HomeRecommendedViewMoreItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeRecommendedViewMoreItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind result is cast to this type, so the view must come from this layout for
    // the cast to hold.
    return (HomeRecommendedViewMoreItemBinding)bind(component, view, R.layout.Z8);
  }
}
