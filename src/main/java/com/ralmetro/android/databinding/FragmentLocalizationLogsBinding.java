/*
 * Declares the binding type for a layout with an included toolbar section, a search EditText, a
 * save button bound through its own binding class, and a cancel button. Two of its members are
 * bindings rather than views, so their contents are reached through them. Every inflate and bind
 * overload uses R.layout.w5 through ViewDataBinding, and the shorter forms supply
 * DataBindingUtil's default component.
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
 * Binding for fragment_localization_logs.xml.
 */
public abstract class FragmentLocalizationLogsBinding extends ViewDataBinding {
  /**
   * Binding of the included toolbar_section layout; the subclass observes it as local field 0.
   */
  @NonNull
  public final ToolbarSectionBinding toolbarSection;

  @NonNull
  public final android.widget.EditText searchInput;

  /**
   * A binding attached to the view found at save_button, not an include; the subclass creates it
   * by calling that binding's bind method on the view.
   */
  @NonNull
  public final ForceChangePasswordSaveBtnBinding saveButton;

  @NonNull
  public final android.widget.Button cancelButton;

  /**
   * The subclass passes 1 as _localFieldCount, for the toolbar binding only.
   */
  protected FragmentLocalizationLogsBinding(Object _bindingComponent, View _root, int _localFieldCount, ToolbarSectionBinding toolbarSection, android.widget.EditText searchInput, ForceChangePasswordSaveBtnBinding saveButton, android.widget.Button cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarSection = toolbarSection;
    this.searchInput = searchInput;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
  }

  @NonNull
  public static FragmentLocalizationLogsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout params; the view joins root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocalizationLogsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLocalizationLogsBinding>inflateInternal(inflater, R.layout.w5, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLocalizationLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocalizationLogsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves the inflated view detached for the caller to add.
    return ViewDataBinding.<FragmentLocalizationLogsBinding>inflateInternal(inflater, R.layout.w5, null, false, component);
  }

  public static FragmentLocalizationLogsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLocalizationLogsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an R.layout.w5 inflation for the cast to hold.
    return (FragmentLocalizationLogsBinding)bind(component, view, R.layout.w5);
  }
}
