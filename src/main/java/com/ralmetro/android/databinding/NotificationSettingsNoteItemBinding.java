/*
 * Gives code a typed handle on the note row layout. A caller either inflates the layout or wraps a
 * view already inflated from it, and gets back an instance whose noteView field points at the
 * row's text view. Overloads without a component argument fill in DataBindingUtil's default
 * component and delegate to the deprecated ones, which do the work through ViewDataBinding.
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
 * Binding for notification_settings_note_item.xml.
 */
public abstract class NotificationSettingsNoteItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView noteView;

  /**
   * Receives noteView already located by the subclass that maps the view tree; being final, it
   * cannot be replaced later.
   */
  protected NotificationSettingsNoteItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView noteView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noteView = noteView;
  }

  @NonNull
  public static NotificationSettingsNoteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationSettingsNoteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is not null it supplies layout params, and with attachToRoot true the new view is
    // also added to it.
    return ViewDataBinding.<NotificationSettingsNoteItemBinding>inflateInternal(inflater, R.layout.Lc, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationSettingsNoteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationSettingsNoteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned tree is detached and the caller must attach
    // it.
    return ViewDataBinding.<NotificationSettingsNoteItemBinding>inflateInternal(inflater, R.layout.Lc, null, false, component);
  }

  public static NotificationSettingsNoteItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationSettingsNoteItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (NotificationSettingsNoteItemBinding)bind(component, view, R.layout.Lc);
  }
}
