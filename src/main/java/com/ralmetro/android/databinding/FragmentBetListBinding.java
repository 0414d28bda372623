/*
 * Abstract data-binding class for a bet list layout. It exposes a RecyclerView, a Button and a
 * LinearLayout, and holds a BetListViewModel variable that is set through the abstract
 * setViewModel. The shown Impl observes that view model's hasBets flag to show or hide
 * linearLayout. The inflate and bind overloads resolve to R.layout.a4 through ViewDataBinding.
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
 * Binding for fragment_bet_list.xml.
 */
public abstract class FragmentBetListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.Button button;

  @NonNull
  public final android.widget.LinearLayout linearLayout;

  /**
   * It stays null until setViewModel is called, and the Impl treats null like a view model with no
   * bets.
   */
  @Nullable
  protected ua.gartevan.cosmos.ui.bet.BetListViewModel mViewModel;

  /**
   * The Impl passes 1 for _localFieldCount, reserving the slot it uses for the hasBets observable.
   */
  protected FragmentBetListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.Button button, android.widget.LinearLayout linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.button = button;
  }

  /**
   * Uses the default component; with attachToRoot false, root only lends layout parameters.
   */
  @NonNull
  public static FragmentBetListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take a caller-supplied component; the others pass the default one.
   */
  @NonNull
  @Deprecated
  public static FragmentBetListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBetListBinding>inflateInternal(inflater, R.layout.a4, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBetListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentBetListBinding>inflateInternal(inflater, R.layout.a4, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from R.layout.a4.
   */
  public static FragmentBetListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBetListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBetListBinding)bind(component, view, R.layout.a4);
  }

  /**
   * The Impl stores the model, sets its dirty bit and schedules a rebind that reads hasBets again.
   */
  public abstract void setViewModel(@Nullable ua.gartevan.cosmos.ui.bet.BetListViewModel viewModel);

    /**
     * Returns the last model set, or null before any was set.
     */
    public ua.gartevan.cosmos.ui.bet.BetListViewModel getViewModel() {
        return mViewModel;
    }
}
