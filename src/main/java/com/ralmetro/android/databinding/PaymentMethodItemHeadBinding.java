/*
 * Base type for layout R.layout.Gd that exposes one TextView field and no variables. A subclass
 * supplies the view through the constructor. Static inflate and bind overloads without a component
 * default to DataBindingUtil.getDefaultComponent(), then go through the Deprecated overloads to
 * inflateInternal or bind.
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
 * Binding for payment_method_item_head.xml.
 */
public abstract class PaymentMethodItemHeadBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass maps, and never reassigned.
   */
  @NonNull
  public final android.widget.TextView titleView;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; titleView must be the
   * mapped TextView of this layout.
   */
  protected PaymentMethodItemHeadBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  @NonNull
  public static PaymentMethodItemHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentMethodItemHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only shapes the layout
    // parameters.
    return ViewDataBinding.<PaymentMethodItemHeadBinding>inflateInternal(inflater, R.layout.Gd, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentMethodItemHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentMethodItemHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned view is unattached.
    return ViewDataBinding.<PaymentMethodItemHeadBinding>inflateInternal(inflater, R.layout.Gd, null, false, component);
  }

  public static PaymentMethodItemHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentMethodItemHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from R.layout.Gd and casts the shared bind result to this
    // type.
    return (PaymentMethodItemHeadBinding)bind(component, view, R.layout.Gd);
  }
}
