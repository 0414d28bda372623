/*
 * Base binding for layout R.layout.Vh that exposes the search EditText and an ImageView and has no
 * bindable variables. The static factories inflate the layout or bind an existing view. Overloads
 * without a component use DataBindingUtil's default component, and every route passes the same
 * layout id, so the library builds the object for that layout.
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
 * Binding for toolbar_search_box_component.xml.
 */
public abstract class ToolbarSearchBoxComponentBinding extends ViewDataBinding {
  /**
   * Filled from bindings slot 1, which the concrete class maps to id search_input.
   */
  @NonNull
  public final android.widget.EditText searchInput;

  /**
   * Filled from slot 2, mapped from id icon.
   */
  @NonNull
  public final android.widget.ImageView icon;

  /**
   * The views are stored as given; the concrete class passes 0 local fields.
   */
  protected ToolbarSearchBoxComponentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText searchInput, android.widget.ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.icon = icon;
  }

  @NonNull
  public static ToolbarSearchBoxComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarSearchBoxComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ToolbarSearchBoxComponentBinding>inflateInternal(inflater, R.layout.Vh, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarSearchBoxComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarSearchBoxComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned view is detached.
    return ViewDataBinding.<ToolbarSearchBoxComponentBinding>inflateInternal(inflater, R.layout.Vh, null, false, component);
  }

  public static ToolbarSearchBoxComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarSearchBoxComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding the library builds before the cast.
    return (ToolbarSearchBoxComponentBinding)bind(component, view, R.layout.Vh);
  }
}
