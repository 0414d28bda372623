/*
 * Exposes the three views of layout R.layout.mc, a TextView, a RadiusTextView and a LinearLayout,
 * as final fields, and offers static factories that inflate or bind that layout. Every factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.mc. The binding
 * library then builds the concrete subclass, which fills the fields through the protected
 * constructor. Use inflate to create new views and bind for a view tree already inflated from this
 * layout.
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
 * Binding for menu_item_task.xml.
 */
public abstract class MenuItemTaskBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView textView;

  @NonNull
  public final com.aries.ui.view.radius.RadiusTextView radiusTextView;

  @NonNull
  public final android.widget.LinearLayout frameLayout;

  /**
   * Only subclasses call this, after they have found the three views in the inflated tree;
   * _localFieldCount goes straight to ViewDataBinding and is the number of observable fields to
   * track.
   */
  protected MenuItemTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView textView, com.aries.ui.view.radius.RadiusTextView radiusTextView, android.widget.LinearLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.radiusTextView = radiusTextView;
    this.frameLayout = frameLayout;
  }

  @NonNull
  public static MenuItemTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, so this gives the same result as calling
    // the deprecated overload with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuItemTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MenuItemTaskBinding>inflateInternal(inflater, R.layout.mc, root, attachToRoot, component);
  }

  @NonNull
  public static MenuItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuItemTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attach set to false returns a detached root. The layout params of the
    // root element are then not resolved against any parent.
    return ViewDataBinding.<MenuItemTaskBinding>inflateInternal(inflater, R.layout.mc, null, false, component);
  }

  public static MenuItemTaskBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated from R.layout.mc, using the default component,
    // instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuItemTaskBinding bind(@NonNull View view, @Nullable Object component) {
    return (MenuItemTaskBinding)bind(component, view, R.layout.mc);
  }
}
