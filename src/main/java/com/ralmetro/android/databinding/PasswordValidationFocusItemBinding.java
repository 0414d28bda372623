/*
 * Base type for a layout bound to one nullable PasswordValidationItem variable, plus the static
 * ways to obtain an instance for layout R.layout.Cd. The inflate and bind overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent() and call the Deprecated
 * overloads that take the component as an Object. Those overloads reach
 * ViewDataBinding.inflateInternal or bind, which return the concrete subclass. setItem is abstract
 * so that the subclass can mark its own dirty bits when the item changes.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

/**
 * Binding for password_validation_focus_item.xml; its Impl subclass binds item onto the views.
 */
public abstract class PasswordValidationFocusItemBinding extends ViewDataBinding {
  /**
   * Written only through a subclass setItem; getItem returns this reference as it is, and it is
   * null until an item is set.
   */
  @Bindable
  protected ua.ralnorex.cosmos.unauthorized.ui.registration.password.validation.adapter.PasswordValidationItem mItem;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the subclass in this
   * package passes 0.
   */
  protected PasswordValidationFocusItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable ua.ralnorex.cosmos.unauthorized.ui.registration.password.validation.adapter.PasswordValidationItem item);

  @Nullable
  public ua.ralnorex.cosmos.unauthorized.ui.registration.password.validation.adapter.PasswordValidationItem getItem() {
    return mItem;
  }

  @NonNull
  public static PasswordValidationFocusItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PasswordValidationFocusItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; root also supplies the layout
    // parameters.
    return ViewDataBinding.<PasswordValidationFocusItemBinding>inflateInternal(inflater, R.layout.Cd, root, attachToRoot, component);
  }

  @NonNull
  public static PasswordValidationFocusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PasswordValidationFocusItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned view is detached and the caller must add it
    // to a hierarchy.
    return ViewDataBinding.<PasswordValidationFocusItemBinding>inflateInternal(inflater, R.layout.Cd, null, false, component);
  }

  public static PasswordValidationFocusItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PasswordValidationFocusItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated from R.layout.Cd and casts the result to this type.
    return (PasswordValidationFocusItemBinding)bind(component, view, R.layout.Cd);
  }
}
