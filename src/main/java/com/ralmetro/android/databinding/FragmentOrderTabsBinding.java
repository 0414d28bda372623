/*
 * Declares the handles for the order tabs screen: the included order and toolbar bindings, the tab
 * strip, and an OrderViewModel slot. Subclasses pass the views from their mapped binding array to
 * the constructor and implement setViewModel. getViewModel only returns what that setter last
 * stored.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import ua.gartevan.cosmos.ui.order.OrderViewModel;

public abstract class FragmentOrderTabsBinding extends ViewDataBinding {
  @NonNull
  public final FragmentOrderBinding orderBinding;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final DefaultToolbarBinding toolbarBinding;

  protected OrderViewModel viewModel;

  protected FragmentOrderTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentOrderBinding orderBinding, TabLayout tabLayout, DefaultToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderBinding = orderBinding;
    this.tabLayout = tabLayout;
    this.toolbarBinding = toolbarBinding;
  }

  public abstract void setViewModel(@Nullable OrderViewModel viewModel);

    public OrderViewModel getViewModel() {
        return viewModel;
    }
}
