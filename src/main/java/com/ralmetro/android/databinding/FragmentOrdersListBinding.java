/*
 * Holds the orders list layout's handles: a progress include, an empty-state include, the orders
 * RecyclerView and two nullable Boolean inputs, empty and loading. Subclasses supply the views
 * through the constructor and implement both setters. The getters only return what those setters
 * stored, so they read null until a setter runs.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentOrdersListBinding extends ViewDataBinding {
  @NonNull
  public final EmptyPortfolioSectionBinding emptyPortfolioInclude;

  @NonNull
  public final LayoutTaskProgressBarBinding progressBarInclude;

  @NonNull
  public final RecyclerView ordersRecyclerView;

  /**
   * Boxed so that null can be held; the subclass unboxes null as false.
   */
  @Nullable
  protected Boolean empty;

  @Nullable
  protected Boolean loading;

  protected FragmentOrdersListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTaskProgressBarBinding progressBarInclude,
      EmptyPortfolioSectionBinding emptyPortfolioInclude, RecyclerView ordersRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBarInclude = progressBarInclude;
    this.emptyPortfolioInclude = emptyPortfolioInclude;
    this.ordersRecyclerView = ordersRecyclerView;
  }

  public abstract void setEmpty(@Nullable Boolean empty);

  public abstract void setLoading(@Nullable Boolean loading);

    public Boolean getEmpty() {
        return empty;
    }

    public Boolean getLoading() {
        return loading;
    }
}
