/*
 * Gives typed access to a view tree inflated from the layout resource R.layout.ef and exposes four
 * text views as public final fields. Callers get an instance in one of two ways: by inflating the
 * layout through an inflate overload, or by wrapping an existing view with bind. Both routes go
 * through ViewDataBinding, which builds the concrete subclass and hands it the views it found. The
 * shorter overloads fill in DataBindingUtil's default component and delegate to the forms that
 * take a component explicitly.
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
 * Binding for share_bottom_notification.xml.
 */
public abstract class ShareBottomNotificationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView secondaryText;

  @NonNull
  public final android.widget.TextView primaryText;

  @NonNull
  public final android.widget.TextView rightText;

  @NonNull
  public final android.widget.TextView leftText;

  /**
   * The views arrive already looked up, in the order the subclass's slots supply them. Each one is
   * stored exactly once, so a field refers to the same view for the life of the binding.
   */
  protected ShareBottomNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView secondaryText, android.widget.TextView primaryText, android.widget.TextView rightText, android.widget.TextView leftText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.secondaryText = secondaryText;
    this.primaryText = primaryText;
    this.rightText = rightText;
    this.leftText = leftText;
  }

  /**
   * With attachToRoot true, LayoutInflater adds the new tree to root. With false, root only
   * supplies layout parameters, and the caller must add getRoot() itself.
   */
  @NonNull
  public static ShareBottomNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareBottomNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShareBottomNotificationBinding>inflateInternal(inflater, R.layout.ef, root, attachToRoot, component);
  }

  @NonNull
  public static ShareBottomNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflating with no parent means the root's layout parameters are not resolved against any
   * container.
   */
  @NonNull
  @Deprecated
  public static ShareBottomNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ShareBottomNotificationBinding>inflateInternal(inflater, R.layout.ef, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout and casts the result to this type.
   */
  public static ShareBottomNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareBottomNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShareBottomNotificationBinding)bind(component, view, R.layout.ef);
  }
}
