/*
 * Abstract binding for a layout with two TextViews, two Buttons, a RecyclerView, a plain View and
 * an included layout held as a LayoutLoadingButtonBinding. The seven references are final, and the
 * constructor sets them once. The Impl subclass calls that constructor after it maps the views.
 * Static inflate and bind factories all pass R.layout.aj to ViewDataBinding. The overloads without
 * a component argument supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overloads.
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
 * Binding for withdraw_select_method_fragment.xml.
 */
public abstract class WithdrawSelectMethodFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView actionText;

  /**
   * This binding sets no adapter or layout manager, so whoever uses it has to provide them.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView methodsList;

  @NonNull
  public final android.widget.Button closeButton;

  @NonNull
  public final android.widget.TextView headingText;

  @NonNull
  public final android.widget.Button backButton;

  /**
   * A child binding, not a view. The Impl subclass forwards invalidation, pending checks, the
   * lifecycle owner and rebinding to it.
   */
  @NonNull
  public final LayoutLoadingButtonBinding loadingButton;

  @NonNull
  public final android.view.View divider;

  /**
   * The arguments follow the Impl subclass's bindings array, slots 1 to 7 in order.
   */
  protected WithdrawSelectMethodFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView actionText, androidx.recyclerview.widget.RecyclerView methodsList, android.widget.Button closeButton, android.widget.TextView headingText, android.widget.Button backButton, LayoutLoadingButtonBinding loadingButton, android.view.View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.methodsList = methodsList;
    this.closeButton = closeButton;
    this.headingText = headingText;
    this.backButton = backButton;
    this.loadingButton = loadingButton;
    this.divider = divider;
  }

  @NonNull
  public static WithdrawSelectMethodFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WithdrawSelectMethodFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WithdrawSelectMethodFragmentBinding>inflateInternal(inflater, R.layout.aj, root, attachToRoot, component);
  }

  @NonNull
  public static WithdrawSelectMethodFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WithdrawSelectMethodFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root with attachToRoot false, so the inflated view starts detached.
    return ViewDataBinding.<WithdrawSelectMethodFragmentBinding>inflateInternal(inflater, R.layout.aj, null, false, component);
  }

  public static WithdrawSelectMethodFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WithdrawSelectMethodFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of R.layout.aj.
    return (WithdrawSelectMethodFragmentBinding)bind(component, view, R.layout.aj);
  }
}
