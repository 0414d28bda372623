/*
 * Typed handle on the address onboarding step: nested bindings for three included layouts (auto
 * search, manual entry, step header), a CosmosProgressBar, a message text view and an
 * OnboardingAddressViewModel. The constructor stores the auto search and manual entry includes
 * twice, so each pair of fields refers to one object and a change through either name reaches the
 * same views. Overloads without a component take DataBindingUtil's default and delegate to the
 * deprecated ones, which inflate or bind through ViewDataBinding. The view model is only written
 * by the subclass's setViewModel.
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
 * Binding for onboarding_address.xml; its Impl subclass binds viewModel onto the views.
 */
public abstract class OnboardingAddressBinding extends ViewDataBinding {
  /**
   * Each include field is a binding of the included layout, whose views are reached through its
   * own fields.
   */
  @NonNull
  public final AutoSearchLayoutBinding includeAutoSearch;

  @NonNull
  public final EnterManuallyLayoutBinding includeEnterManually;

  @NonNull
  public final OnboardingStepHeaderBinding includeStepHeader;

  @NonNull
  public final com.fenvetro.dxmobile.cosmos.ui.custom.elements.CosmosProgressBar progressBar;

  @NonNull
  public final android.widget.TextView messageView;

  /**
   * Same object as includeAutoSearch; the code that uses this layout reads it under both names.
   */
  @NonNull
  public final AutoSearchLayoutBinding autoSearchLayout;

  /**
   * Same object as includeEnterManually; the code that uses this layout reads it under both names.
   */
  @NonNull
  public final EnterManuallyLayoutBinding enterManuallyLayout;

  /**
   * Stays null until the subclass's setViewModel stores a value; getViewModel returns the field as
   * is.
   */
  @Bindable
  protected ua.ralnorex.cosmos.ui.onboarding.steps.address.OnboardingAddressViewModel mViewModel;

  /**
   * Argument order must match what the subclass passes. The aliases take no argument of their own
   * and are copied from their includes.
   */
  protected OnboardingAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, AutoSearchLayoutBinding includeAutoSearch, EnterManuallyLayoutBinding includeEnterManually, OnboardingStepHeaderBinding includeStepHeader, com.fenvetro.dxmobile.cosmos.ui.custom.elements.CosmosProgressBar progressBar, android.widget.TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeAutoSearch = includeAutoSearch;
    this.includeEnterManually = includeEnterManually;
    this.includeStepHeader = includeStepHeader;
    this.progressBar = progressBar;
    this.messageView = messageView;
    this.autoSearchLayout = includeAutoSearch;
    this.enterManuallyLayout = includeEnterManually;
  }

  public abstract void setViewModel(@Nullable ua.ralnorex.cosmos.ui.onboarding.steps.address.OnboardingAddressViewModel viewModel);

  @Nullable
  public ua.ralnorex.cosmos.ui.onboarding.steps.address.OnboardingAddressViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OnboardingAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If root is given it supplies layout params, and with attachToRoot true it also receives the
    // new tree.
    return ViewDataBinding.<OnboardingAddressBinding>inflateInternal(inflater, R.layout.Oc, root, attachToRoot, component);
  }

  @NonNull
  public static OnboardingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflate: no parent and no attaching.
    return ViewDataBinding.<OnboardingAddressBinding>inflateInternal(inflater, R.layout.Oc, null, false, component);
  }

  public static OnboardingAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardingAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind's ViewDataBinding result to this type.
    return (OnboardingAddressBinding)bind(component, view, R.layout.Oc);
  }
}
