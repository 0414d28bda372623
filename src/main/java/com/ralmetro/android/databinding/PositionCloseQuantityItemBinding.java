/*
 * Declares the typed view field for a single-text layout and offers static ways to get a binding,
 * either by inflating R.layout.de or by binding a view that already holds that layout. Each
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * deprecated twin, so every path ends in inflateInternal or the base bind with the same layout id.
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
 * Binding for position_close_quantity_item.xml.
 */
public abstract class PositionCloseQuantityItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView quantityText;

  /**
   * The field is final and set once here from the view that the concrete subclass found;
   * _localFieldCount tells the base class how many observed fields it needs slots for.
   */
  protected PositionCloseQuantityItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView quantityText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quantityText = quantityText;
  }

  @NonNull
  public static PositionCloseQuantityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PositionCloseQuantityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters, and it may be null.
    return ViewDataBinding.<PositionCloseQuantityItemBinding>inflateInternal(inflater, R.layout.de, root, attachToRoot, component);
  }

  @NonNull
  public static PositionCloseQuantityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PositionCloseQuantityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root view has no parent and takes no layout
    // parameters from one.
    return ViewDataBinding.<PositionCloseQuantityItemBinding>inflateInternal(inflater, R.layout.de, null, false, component);
  }

  public static PositionCloseQuantityItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PositionCloseQuantityItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PositionCloseQuantityItemBinding)bind(component, view, R.layout.de);
  }
}
