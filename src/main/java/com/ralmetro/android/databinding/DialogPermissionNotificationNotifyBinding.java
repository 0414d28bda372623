/*
 * Gives typed access to a dialog layout that holds a title text view and a badge view. The
 * subclass constructor fills the two public fields once. The static inflate and bind overloads
 * create or attach an instance through ViewDataBinding with one layout resource, and they supply
 * DataBindingUtil's default component when the caller gives none.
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
 * Binding for dialog_permission_notification_notify.xml.
 */
public abstract class DialogPermissionNotificationNotifyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.view.View badgeView;

  /**
   * Stores the views that the subclass pulled from the inflated layout. _localFieldCount is the
   * number of observable fields the binding watches, and the subclass passes 0.
   */
  protected DialogPermissionNotificationNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView titleText, android.view.View badgeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.badgeView = badgeView;
  }

  @NonNull
  public static DialogPermissionNotificationNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPermissionNotificationNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPermissionNotificationNotifyBinding>inflateInternal(inflater, R.layout.K2, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPermissionNotificationNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPermissionNotificationNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogPermissionNotificationNotifyBinding>inflateInternal(inflater, R.layout.K2, null, false, component);
  }

  /**
   * Attaches to a view that is already inflated instead of inflating a new one. The deprecated
   * overload casts the result to this type, so the view must come from this layout.
   */
  public static DialogPermissionNotificationNotifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPermissionNotificationNotifyBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPermissionNotificationNotifyBinding)bind(component, view, R.layout.K2);
  }
}
