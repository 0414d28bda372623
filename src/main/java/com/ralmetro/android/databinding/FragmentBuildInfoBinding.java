/*
 * Declares the build info layout binding: a @Bindable view model field, its getter, an abstract
 * setter, and static factories that inflate or attach layout R.layout.g4. Every factory overload
 * ends in ViewDataBinding. DataBindingUtil's default component is used when the caller supplies
 * none.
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
 * Binding for fragment_build_info.xml; its Impl subclass binds viewModel onto the views.
 */
public abstract class FragmentBuildInfoBinding extends ViewDataBinding {
  /**
   * Written by the subclass setter, which also notifies BR.viewModel; null is allowed.
   */
  @Bindable
  protected ua.ralnorex.cosmos.unauthorized.ui.login.selector.buildinfo.BuildInfoViewModel mViewModel;

  protected FragmentBuildInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the model, flags it dirty and schedules a rebind of the views.
   */
  public abstract void setViewModel(@Nullable ua.ralnorex.cosmos.unauthorized.ui.login.selector.buildinfo.BuildInfoViewModel viewModel);

  @Nullable
  public ua.ralnorex.cosmos.unauthorized.ui.login.selector.buildinfo.BuildInfoViewModel getViewModel() {
    // Returns whatever was last set, or null before any set.
    return mViewModel;
  }

  @NonNull
  public static FragmentBuildInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBuildInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBuildInfoBinding>inflateInternal(inflater, R.layout.g4, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBuildInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBuildInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent and left detached, so no parent supplies layout params.
    return ViewDataBinding.<FragmentBuildInfoBinding>inflateInternal(inflater, R.layout.g4, null, false, component);
  }

  public static FragmentBuildInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBuildInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout.
    return (FragmentBuildInfoBinding)bind(component, view, R.layout.g4);
  }
}
