/*
 * Abstract binding that exposes a RecyclerView and a TextView and holds a bindable view model
 * reference. The constructor stores the two views passed in by the concrete subclass. setViewModel
 * is abstract, so that subclass decides how a model is stored and bound, while getViewModel reads
 * mViewModel directly. Static inflate and bind factories all pass R.layout.fj to ViewDataBinding.
 * The overloads without a component argument supply DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated ones.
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
 * Binding for withdraw_success_fragment.xml; its Impl subclass binds viewModel onto the views.
 */
public abstract class WithdrawSuccessFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Final and non-null, set once by the constructor; this class writes no text to it.
   */
  @NonNull
  public final android.widget.TextView messageText;

  @Bindable
  protected ua.ralnorex.cosmos.ui.withdraw.result.WithdrawStateViewModel mViewModel;

  /**
   * Only subclasses call this, passing the views in this order; _localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  protected WithdrawSuccessFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.messageText = messageText;
  }

  /**
   * Null is accepted, and how the model reaches the views is left to the implementing subclass.
   */
  public abstract void setViewModel(@Nullable ua.ralnorex.cosmos.ui.withdraw.result.WithdrawStateViewModel viewModel);

  @Nullable
  public ua.ralnorex.cosmos.ui.withdraw.result.WithdrawStateViewModel getViewModel() {
    // Returns the stored reference, which is null until a subclass sets it.
    return mViewModel;
  }

  @NonNull
  public static WithdrawSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WithdrawSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // This deprecated overload performs the inflation, and the others reach it with the default
    // component.
    return ViewDataBinding.<WithdrawSuccessFragmentBinding>inflateInternal(inflater, R.layout.fj, root, attachToRoot, component);
  }

  @NonNull
  public static WithdrawSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WithdrawSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root with attachToRoot false, so the result starts detached.
    return ViewDataBinding.<WithdrawSuccessFragmentBinding>inflateInternal(inflater, R.layout.fj, null, false, component);
  }

  public static WithdrawSuccessFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WithdrawSuccessFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of R.layout.fj.
    return (WithdrawSuccessFragmentBinding)bind(component, view, R.layout.fj);
  }
}
