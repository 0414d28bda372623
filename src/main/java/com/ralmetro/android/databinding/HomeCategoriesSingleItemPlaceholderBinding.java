/*
 * Declares a holder with no view fields and no variables, whose only role is to inflate
 * R.layout.j8 or attach to an existing view. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the component variants, which call
 * ViewDataBinding.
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
 * Binding for home_categories_single_item_placeholder.xml.
 */
public abstract class HomeCategoriesSingleItemPlaceholderBinding extends ViewDataBinding {
  /**
   * Takes only the base arguments, since the type exposes no views or variables.
   */
  protected HomeCategoriesSingleItemPlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HomeCategoriesSingleItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCategoriesSingleItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only lends layout parameters and the caller attaches the
    // result.
    return ViewDataBinding.<HomeCategoriesSingleItemPlaceholderBinding>inflateInternal(inflater, R.layout.j8, root, attachToRoot, component);
  }

  @NonNull
  public static HomeCategoriesSingleItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCategoriesSingleItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent; the returned root is detached.
    return ViewDataBinding.<HomeCategoriesSingleItemPlaceholderBinding>inflateInternal(inflater, R.layout.j8, null, false, component);
  }

  public static HomeCategoriesSingleItemPlaceholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeCategoriesSingleItemPlaceholderBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so the view must have been inflated from R.layout.j8.
    return (HomeCategoriesSingleItemPlaceholderBinding)bind(component, view, R.layout.j8);
  }
}
