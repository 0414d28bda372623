/*
 * Declares the typed handle for the space item layout. It exposes a single view field and static
 * factories that either inflate R.layout.p2 or attach to an existing view. The factories without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which call
 * the ViewDataBinding helpers. This class declares no variables, so nothing is set on a binding
 * after it is created.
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
 * Binding for details_space_item_layout.xml.
 */
public abstract class DetailsSpaceItemLayoutBinding extends ViewDataBinding {
  /**
   * Assigned once by the subclass constructor from index 1 of the mapped views and never
   * reassigned.
   */
  @NonNull
  public final android.view.View spaceView;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the subclass passes 0.
   */
  protected DetailsSpaceItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View spaceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spaceView = spaceView;
  }

  @NonNull
  public static DetailsSpaceItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailsSpaceItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<DetailsSpaceItemLayoutBinding>inflateInternal(inflater, R.layout.p2, root, attachToRoot, component);
  }

  @NonNull
  public static DetailsSpaceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailsSpaceItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and no attach, so the root view gets no container layout parameters
    // here.
    return ViewDataBinding.<DetailsSpaceItemLayoutBinding>inflateInternal(inflater, R.layout.p2, null, false, component);
  }

  public static DetailsSpaceItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailsSpaceItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.p2, the id that selects the binding
    // class.
    return (DetailsSpaceItemLayoutBinding)bind(component, view, R.layout.p2);
  }
}
