/*
 * Typed handle for layout R.layout.n1 that exposes a nested
 * ConfirmationDialogButtonsSectionBinding together with a message text view, an icon image view
 * and a title text view. The subclass resolves those views and the nested binding and passes them
 * to the protected constructor. Every static inflate and bind overload targets that single layout
 * id, and the component defaults to DataBindingUtil.getDefaultComponent().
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
 * Binding for confirmation_bottom_dialog_content.xml.
 */
public abstract class ConfirmationBottomDialogContentBinding extends ViewDataBinding {
  /**
   * Binding of an included layout; the views inside it are reached through this object rather than
   * as fields here.
   */
  @NonNull
  public final ConfirmationDialogButtonsSectionBinding buttonsSection;

  @NonNull
  public final android.widget.TextView messageView;

  @NonNull
  public final android.widget.ImageView iconView;

  @NonNull
  public final android.widget.TextView titleView;

  /**
   * The arguments follow the field order: buttons section, message, icon, title.
   */
  protected ConfirmationBottomDialogContentBinding(Object _bindingComponent, View _root, int _localFieldCount, ConfirmationDialogButtonsSectionBinding buttonsSection, android.widget.TextView messageView, android.widget.ImageView iconView, android.widget.TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsSection = buttonsSection;
    this.messageView = messageView;
    this.iconView = iconView;
    this.titleView = titleView;
  }

  @NonNull
  public static ConfirmationBottomDialogContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmationBottomDialogContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false and root is non-null, root only supplies layout params and the
    // view stays detached from it.
    return ViewDataBinding.<ConfirmationBottomDialogContentBinding>inflateInternal(inflater, R.layout.n1, root, attachToRoot, component);
  }

  @NonNull
  public static ConfirmationBottomDialogContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmationBottomDialogContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the inflated root gets no parent layout params.
    return ViewDataBinding.<ConfirmationBottomDialogContentBinding>inflateInternal(inflater, R.layout.n1, null, false, component);
  }

  public static ConfirmationBottomDialogContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfirmationBottomDialogContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an R.layout.n1 inflation for the lookup to return this type.
    return (ConfirmationBottomDialogContentBinding)bind(component, view, R.layout.n1);
  }
}
