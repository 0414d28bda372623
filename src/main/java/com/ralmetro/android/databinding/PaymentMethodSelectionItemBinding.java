/*
 * Declares the views and entry points for a layout that holds a MethodItem variable: an icon, four
 * text views, a constraint layout and a linear layout. Callers either inflate the layout through
 * one of the static inflate overloads or wrap an existing view with bind. Every path passes
 * R.layout.Hd to the data-binding library, which creates the concrete subclass and hands the
 * resolved views to the protected constructor. The item is read back through getItem, while
 * storing it is left to the subclass's setItem.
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
 * Binding for payment_method_selection_item.xml; its Impl subclass binds item onto the views.
 */
public abstract class PaymentMethodSelectionItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView iconView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final android.widget.TextView amountView;

  @NonNull
  public final android.widget.TextView subtitleView;

  @NonNull
  public final android.widget.TextView titleView;

  @NonNull
  public final android.widget.TextView descriptionView;

  @NonNull
  public final android.widget.LinearLayout linearLayout;

  /**
   * Holds the current item. It is null when the binding is created, and getItem returns it
   * unchanged.
   */
  @Bindable
  protected ua.ralnorex.cosmos.ui.payment.entity.MethodItem mItem;

  /**
   * Each view argument is stored in a final field in the order given, and _localFieldCount tells
   * the base class how many observable fields the subclass tracks.
   */
  protected PaymentMethodSelectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView iconView, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.TextView amountView, android.widget.TextView subtitleView, android.widget.TextView titleView, android.widget.TextView descriptionView, android.widget.LinearLayout linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.rootLayout = rootLayout;
    this.amountView = amountView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
    this.linearLayout = linearLayout;
  }

  public abstract void setItem(@Nullable ua.ralnorex.cosmos.ui.payment.entity.MethodItem item);

  @Nullable
  public ua.ralnorex.cosmos.ui.payment.entity.MethodItem getItem() {
    return mItem;
  }

  @NonNull
  public static PaymentMethodSelectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Overloads without a component fall back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentMethodSelectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PaymentMethodSelectionItemBinding>inflateInternal(inflater, R.layout.Hd, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentMethodSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentMethodSelectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated view is returned without being added to
    // any parent.
    return ViewDataBinding.<PaymentMethodSelectionItemBinding>inflateInternal(inflater, R.layout.Hd, null, false, component);
  }

  public static PaymentMethodSelectionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentMethodSelectionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.Hd.
    return (PaymentMethodSelectionItemBinding)bind(component, view, R.layout.Hd);
  }
}
