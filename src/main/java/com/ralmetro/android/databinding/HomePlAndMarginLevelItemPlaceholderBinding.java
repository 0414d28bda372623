/*
 * Creates bindings for the placeholder layout R.layout.U8, by inflating it or by attaching to an
 * already inflated view. The layout exposes no named views and no variables, so an instance
 * carries only its root. The plain inflate and bind overloads pass DataBindingUtil's default
 * component to their deprecated twins, which call ViewDataBinding with R.layout.U8.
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
 * Binding for home_pl_and_margin_level_item_placeholder.xml.
 */
public abstract class HomePlAndMarginLevelItemPlaceholderBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; the local field count is how many observable fields a
   * subclass tracks.
   */
  protected HomePlAndMarginLevelItemPlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HomePlAndMarginLevelItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is read on each call, not stored.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePlAndMarginLevelItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root, and with false root only shapes its
    // layout params.
    return ViewDataBinding.<HomePlAndMarginLevelItemPlaceholderBinding>inflateInternal(inflater, R.layout.U8, root, attachToRoot, component);
  }

  @NonNull
  public static HomePlAndMarginLevelItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePlAndMarginLevelItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give a detached view without parent layout params.
    return ViewDataBinding.<HomePlAndMarginLevelItemPlaceholderBinding>inflateInternal(inflater, R.layout.U8, null, false, component);
  }

  public static HomePlAndMarginLevelItemPlaceholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePlAndMarginLevelItemPlaceholderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from R.layout.U8.
    return (HomePlAndMarginLevelItemPlaceholderBinding)bind(component, view, R.layout.U8);
  }
}
