/*
 * Abstract binding for a layout holding an included toolbar binding and a RecyclerView, with
 * static factories that inflate R.layout.P5 or bind a view already inflated from it. Overloads
 * without a component pass DataBindingUtil's default component to their siblings. The siblings let
 * ViewDataBinding create the concrete subclass for that layout id.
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
 * Binding for fragment_notification_settings.xml.
 */
public abstract class FragmentNotificationSettingsBinding extends ViewDataBinding {
  /**
   * A binding for an included layout rather than a view, so the toolbar's own views are reached
   * through it.
   */
  @NonNull
  public final ToolbarSectionBinding toolbar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Subclasses supply both objects from their mapped bindings; _localFieldCount is how many
   * observable slots they track.
   */
  protected FragmentNotificationSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, ToolbarSectionBinding toolbar, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Unless attachToRoot is true, root only lends layout parameters; when it is true, the view is
    // added to root.
    return ViewDataBinding.<FragmentNotificationSettingsBinding>inflateInternal(inflater, R.layout.P5, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and left unattached.
    return ViewDataBinding.<FragmentNotificationSettingsBinding>inflateInternal(inflater, R.layout.P5, null, false, component);
  }

  public static FragmentNotificationSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding created for this layout id being a subclass of this type.
    return (FragmentNotificationSettingsBinding)bind(component, view, R.layout.P5);
  }
}
