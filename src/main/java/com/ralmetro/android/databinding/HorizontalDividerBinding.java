/*
 * Base binding for a layout that exposes no child views and keeps only what ViewDataBinding holds
 * for the root. The four-argument inflate calls inflateInternal with the caller's parent, and the
 * two-argument one calls it with no parent and no attach. The bind overloads call
 * ViewDataBinding.bind. Overloads without a component pass DataBindingUtil.getDefaultComponent(),
 * so each pair shares one path and one layout id.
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
 * Binding for horizontal_divider.xml.
 */
public abstract class HorizontalDividerBinding extends ViewDataBinding {
  /**
   * The local field count comes from the subclass, whose constructor passes 0.
   */
  protected HorizontalDividerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HorizontalDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HorizontalDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The root is added to the parent only when attachToRoot is true. A null parent is allowed
    // only with false.
    return ViewDataBinding.<HorizontalDividerBinding>inflateInternal(inflater, R.layout.j9, root, attachToRoot, component);
  }

  @NonNull
  public static HorizontalDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HorizontalDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no parent layout params.
    return ViewDataBinding.<HorizontalDividerBinding>inflateInternal(inflater, R.layout.j9, null, false, component);
  }

  public static HorizontalDividerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HorizontalDividerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout, and the shared bind result is cast to this type.
    return (HorizontalDividerBinding)bind(component, view, R.layout.j9);
  }
}
