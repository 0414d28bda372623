/*
 * Exposes the binding of an included button component inside a dialog layout, with static
 * factories that inflate R.layout.Ii or wrap an existing view. The concrete subclass builds the
 * included binding and passes it to the constructor. Overloads without a component use
 * DataBindingUtil's default component and forward to the deprecated ones.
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
 * Binding for valid_copy_dialog.xml.
 */
public abstract class ValidCopyDialogBinding extends ViewDataBinding {
  /**
   * A nested binding, not a view: its own views and variables are reached through it, and the
   * concrete subclass rebinds it as a contained binding.
   */
  @NonNull
  public final ButtonComponentBinding buttonComponent;

  /**
   * The subclass passes a local field count of 1 and the ButtonComponentBinding it found in slot
   * 2.
   */
  protected ValidCopyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ButtonComponentBinding buttonComponent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonComponent = buttonComponent;
  }

  @NonNull
  public static ValidCopyDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ValidCopyDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params.
    return ViewDataBinding.<ValidCopyDialogBinding>inflateInternal(inflater, R.layout.Ii, root, attachToRoot, component);
  }

  @NonNull
  public static ValidCopyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ValidCopyDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is supplied, so the inflated dialog tree is returned unattached.
    return ViewDataBinding.<ValidCopyDialogBinding>inflateInternal(inflater, R.layout.Ii, null, false, component);
  }

  public static ValidCopyDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ValidCopyDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from R.layout.Ii.
    return (ValidCopyDialogBinding)bind(component, view, R.layout.Ii);
  }
}
