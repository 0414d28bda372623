/*
 * Creates or attaches a binding for a dialog layout that has no exposed views or variables. The
 * inflate overloads inflate the fixed layout and the bind overloads wrap an existing view. The
 * forms without a component hand DataBindingUtil's default component to the deprecated forms that
 * accept one.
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
 * Binding for dialog_time_selector.xml.
 */
public abstract class DialogTimeSelectorBinding extends ViewDataBinding {
  protected DialogTimeSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogTimeSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component so every inflate path ends at inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTimeSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag are passed through unchanged with the fixed layout id.
    return ViewDataBinding.<DialogTimeSelectorBinding>inflateInternal(inflater, R.layout.S2, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTimeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTimeSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching; the caller must add the root view somewhere.
    return ViewDataBinding.<DialogTimeSelectorBinding>inflateInternal(inflater, R.layout.S2, null, false, component);
  }

  public static DialogTimeSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTimeSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // The shared bind call's result is cast to this type, so the view should come from this
    // layout.
    return (DialogTimeSelectorBinding)bind(component, view, R.layout.S2);
  }
}
