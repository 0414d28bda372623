/*
 * Abstract binding that exposes a RecyclerView and holds a bindable view model reference.
 * setViewModel is abstract. In the Impl subclass it stores the model in mViewModel, notifies
 * property listeners and requests a rebind. getViewModel returns whatever was last stored, or null
 * before any set. Static inflate and bind factories all pass R.layout.ej to ViewDataBinding, and
 * the overloads that take no component supply DataBindingUtil.getDefaultComponent().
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
 * Binding for withdraw_start_frament.xml; its Impl subclass binds viewModel onto the views.
 */
public abstract class WithdrawStartFramentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @Bindable
  protected ua.ralnorex.cosmos.ui.withdraw.fund.start.WithdrawStartViewModel mViewModel;

  protected WithdrawStartFramentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Null is accepted and stored as the new model.
   */
  public abstract void setViewModel(@Nullable ua.ralnorex.cosmos.ui.withdraw.fund.start.WithdrawStartViewModel viewModel);

  @Nullable
  public ua.ralnorex.cosmos.ui.withdraw.fund.start.WithdrawStartViewModel getViewModel() {
    // Returns the stored reference itself, which is null until setViewModel runs.
    return mViewModel;
  }

  @NonNull
  public static WithdrawStartFramentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WithdrawStartFramentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // This deprecated overload does the inflation, and the three-argument overload reaches it with
    // the default component.
    return ViewDataBinding.<WithdrawStartFramentBinding>inflateInternal(inflater, R.layout.ej, root, attachToRoot, component);
  }

  @NonNull
  public static WithdrawStartFramentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WithdrawStartFramentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the inflated view starts detached.
    return ViewDataBinding.<WithdrawStartFramentBinding>inflateInternal(inflater, R.layout.ej, null, false, component);
  }

  public static WithdrawStartFramentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WithdrawStartFramentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of R.layout.ej.
    return (WithdrawStartFramentBinding)bind(component, view, R.layout.ej);
  }
}
