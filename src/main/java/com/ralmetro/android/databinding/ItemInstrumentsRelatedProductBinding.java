/*
 * Base binding for a layout that exposes four TextViews, footerView, subtitleView, valueView and
 * titleView, plus one bindable property, background, typed as plain Object. The subclass supplies
 * the views through the protected constructor and implements setBackground. getBackground reads
 * mBackground, which stays null until it is set. Every inflate and bind overload resolves to the
 * same layout id, and DataBindingUtil.getDefaultComponent() fills in when no component is given.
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
 * Binding for item_instruments_related_product.xml; its Impl subclass binds background onto the views.
 */
public abstract class ItemInstrumentsRelatedProductBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView footerView;

  @NonNull
  public final android.widget.TextView subtitleView;

  @NonNull
  public final android.widget.TextView valueView;

  @NonNull
  public final android.widget.TextView titleView;

  @Bindable
  protected java.lang.Object mBackground;

  /**
   * The views are assigned in parameter order, footer, subtitle, value, title, so the subclass
   * must pass its slots in that order.
   */
  protected ItemInstrumentsRelatedProductBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView footerView, android.widget.TextView subtitleView, android.widget.TextView valueView, android.widget.TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerView = footerView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
    this.titleView = titleView;
  }

  /**
   * Abstract so the concrete class can keep the field, its dirty bit and the change notification
   * in step.
   */
  public abstract void setBackground(@Nullable java.lang.Object background);

  /**
   * Returns whatever was last passed to setBackground, and null before the first call.
   */
  @Nullable
  public java.lang.Object getBackground() {
    return mBackground;
  }

  @NonNull
  public static ItemInstrumentsRelatedProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInstrumentsRelatedProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Adds the tree to root only when attachToRoot is true. A null root needs false.
    return ViewDataBinding.<ItemInstrumentsRelatedProductBinding>inflateInternal(inflater, R.layout.qa, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInstrumentsRelatedProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInstrumentsRelatedProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used, so the inflated root carries no parent layout params.
    return ViewDataBinding.<ItemInstrumentsRelatedProductBinding>inflateInternal(inflater, R.layout.qa, null, false, component);
  }

  public static ItemInstrumentsRelatedProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInstrumentsRelatedProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout, and the shared result is cast to this type.
    return (ItemInstrumentsRelatedProductBinding)bind(component, view, R.layout.qa);
  }
}
