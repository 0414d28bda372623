/*
 * Gives typed access to a toolbar warning button layout whose only exposed view is an ImageView.
 * The static inflate and bind overloads all route through ViewDataBinding with R.layout.ai. The
 * overloads that are not deprecated supply DataBindingUtil.getDefaultComponent(). The subclass
 * passes the icon view up through the constructor.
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
 * Binding for toolbar_warning_button_component.xml.
 */
public abstract class ToolbarWarningButtonComponentBinding extends ViewDataBinding {
  /**
   * The field is final and set once by the constructor, so it always refers to the view found when
   * the binding was created.
   */
  @NonNull
  public final android.widget.ImageView icon;

  protected ToolbarWarningButtonComponentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  @NonNull
  public static ToolbarWarningButtonComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarWarningButtonComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent, if given, only shapes the layout params, and the caller
    // adds the view itself.
    return ViewDataBinding.<ToolbarWarningButtonComponentBinding>inflateInternal(inflater, R.layout.ai, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarWarningButtonComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarWarningButtonComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ToolbarWarningButtonComponentBinding>inflateInternal(inflater, R.layout.ai, null, false, component);
  }

  public static ToolbarWarningButtonComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarWarningButtonComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.ai.
    return (ToolbarWarningButtonComponentBinding)bind(component, view, R.layout.ai);
  }
}
