/*
 * Gives typed entry points for creating or attaching a binding for one dialog layout that exposes
 * no child views. Each inflate and bind overload either supplies the default DataBindingUtil
 * component or takes one explicitly, and each ends in a ViewDataBinding call that uses the same
 * layout resource.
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
 * Binding for dialog_notification_permission.xml.
 */
public abstract class DialogNotificationPermissionBinding extends ViewDataBinding {
  protected DialogNotificationPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload so the component choice stays in one place. With
    // attachToRoot false, the parent only supplies layout parameters and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNotificationPermissionBinding>inflateInternal(inflater, R.layout.J2, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated view comes back detached and the caller must
    // add it to a hierarchy itself.
    return ViewDataBinding.<DialogNotificationPermissionBinding>inflateInternal(inflater, R.layout.J2, null, false, component);
  }

  public static DialogNotificationPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNotificationPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogNotificationPermissionBinding)bind(component, view, R.layout.J2);
  }
}
