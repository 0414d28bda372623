/*
 * Base binding for layout R.layout.Xh with no view fields and no variables; it only provides
 * static ways to get a binding for that layout. Each non-deprecated inflate or bind supplies
 * DataBindingUtil's default component to a deprecated overload. That overload hands the layout id
 * to inflateInternal or to the library's bind.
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
 * Binding for toolbar_section_full_screen.xml.
 */
public abstract class ToolbarSectionFullScreenBinding extends ViewDataBinding {
  /**
   * The concrete class passes 0 local fields because nothing is observed.
   */
  protected ToolbarSectionFullScreenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ToolbarSectionFullScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarSectionFullScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ToolbarSectionFullScreenBinding>inflateInternal(inflater, R.layout.Xh, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarSectionFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarSectionFullScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the result is detached.
    return ViewDataBinding.<ToolbarSectionFullScreenBinding>inflateInternal(inflater, R.layout.Xh, null, false, component);
  }

  public static ToolbarSectionFullScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarSectionFullScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding the library builds before the cast.
    return (ToolbarSectionFullScreenBinding)bind(component, view, R.layout.Xh);
  }
}
