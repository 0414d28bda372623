/*
 * Declares the typed view handles for an invited-friends row, an icon image and a title text, plus
 * static factories that inflate or bind that row's layout and cast the result to this type. Each
 * factory without a component argument passes DataBindingUtil's default component to its
 * deprecated overload, which calls the library's inflate or bind with the row's layout id.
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
 * Binding for item_invited_friends.xml.
 */
public abstract class ItemInvitedFriendsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView iconView;

  @NonNull
  public final android.widget.TextView titleView;

  /**
   * _localFieldCount is passed through unchanged; it tells the base class how many observed fields
   * the subclass tracks.
   */
  protected ItemInvitedFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView iconView, android.widget.TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
  }

  @NonNull
  public static ItemInvitedFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvitedFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInvitedFriendsBinding>inflateInternal(inflater, R.layout.sa, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInvitedFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvitedFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the row is inflated on its own, and the caller must
    // add it to a parent.
    return ViewDataBinding.<ItemInvitedFriendsBinding>inflateInternal(inflater, R.layout.sa, null, false, component);
  }

  public static ItemInvitedFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInvitedFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds views that are already inflated; the cast assumes the view came from this same layout.
    return (ItemInvitedFriendsBinding)bind(component, view, R.layout.sa);
  }
}
