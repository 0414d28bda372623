/*
 * Declares the typed handle for the trade-buttons item layout. It holds the primary and secondary
 * TradeButton views and static factories that inflate R.layout.r2 or bind an existing view. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() into the
 * deprecated overloads. Those overloads call ViewDataBinding.inflateInternal or bind with the
 * layout id, and the concrete subclass maps the views and sets their titles when bindings run.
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
 * Binding for details_trade_buttons_item_layout.xml.
 */
public abstract class DetailsTradeButtonsItemLayoutBinding extends ViewDataBinding {
  /**
   * Assigned from index 1 of the mapped views by the subclass; its title is written during
   * executeBindings.
   */
  @NonNull
  public final ua.ralnorex.cosmos.ui.instrument.details.helpers.TradeButton primaryButton;

  /**
   * Assigned from index 2; it receives a different title resource from the primary button.
   */
  @NonNull
  public final ua.ralnorex.cosmos.ui.instrument.details.helpers.TradeButton secondaryButton;

  /**
   * The parameter order matches the order of the casts in the subclass call, so swapping them
   * would wire each field to the other button.
   */
  protected DetailsTradeButtonsItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ua.ralnorex.cosmos.ui.instrument.details.helpers.TradeButton primaryButton, ua.ralnorex.cosmos.ui.instrument.details.helpers.TradeButton secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @NonNull
  public static DetailsTradeButtonsItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailsTradeButtonsItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<DetailsTradeButtonsItemLayoutBinding>inflateInternal(inflater, R.layout.r2, root, attachToRoot, component);
  }

  @NonNull
  public static DetailsTradeButtonsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailsTradeButtonsItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller decides where the root view goes.
    return ViewDataBinding.<DetailsTradeButtonsItemLayoutBinding>inflateInternal(inflater, R.layout.r2, null, false, component);
  }

  public static DetailsTradeButtonsItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailsTradeButtonsItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is R.layout.r2.
    return (DetailsTradeButtonsItemLayoutBinding)bind(component, view, R.layout.r2);
  }
}
