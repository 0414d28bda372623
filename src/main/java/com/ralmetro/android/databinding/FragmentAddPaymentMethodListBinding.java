/*
 * Abstract data-binding class for a payment method list layout, exposing a RecyclerView and an
 * included toolbar binding as final fields. It declares no binding variables. Every inflate and
 * bind overload resolves to R.layout.M3 through ViewDataBinding, so the concrete binding returned
 * there supplies both fields.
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
 * Binding for fragment_add_payment_method_list.xml.
 */
public abstract class FragmentAddPaymentMethodListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * This is the binding of the included toolbar layout rather than a View, so its views are
   * reached through its own fields.
   */
  @NonNull
  public final ToolbarSectionBinding toolbarSection;

  /**
   * The order is recyclerView then toolbarSection, and a subclass must pass the arguments the same
   * way.
   */
  protected FragmentAddPaymentMethodListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, ToolbarSectionBinding toolbarSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbarSection = toolbarSection;
  }

  /**
   * Uses the default component; with attachToRoot false, root only lends layout parameters.
   */
  @NonNull
  public static FragmentAddPaymentMethodListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take a caller-supplied component; the others pass the default one.
   */
  @NonNull
  @Deprecated
  public static FragmentAddPaymentMethodListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddPaymentMethodListBinding>inflateInternal(inflater, R.layout.M3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddPaymentMethodListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddPaymentMethodListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddPaymentMethodListBinding>inflateInternal(inflater, R.layout.M3, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from R.layout.M3.
   */
  public static FragmentAddPaymentMethodListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddPaymentMethodListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAddPaymentMethodListBinding)bind(component, view, R.layout.M3);
  }
}
