/*
 * Declares the one text view, firstText, of the layout R.layout.ae, along with the static inflate
 * and bind entry points for it. All inflate overloads lead to inflateInternal with that layout id,
 * and the two-argument bind wraps a view inflated earlier. No variable is declared.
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
 * Binding for portfolio_total_list_item.xml.
 */
public abstract class PortfolioTotalListItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView firstText;

  /**
   * Stores the view the library resolved; no inflation happens here.
   */
  protected PortfolioTotalListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView firstText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
  }

  @NonNull
  public static PortfolioTotalListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default-component overload; the four-argument version does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PortfolioTotalListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true.
    return ViewDataBinding.<PortfolioTotalListItemBinding>inflateInternal(inflater, R.layout.ae, root, attachToRoot, component);
  }

  @NonNull
  public static PortfolioTotalListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PortfolioTotalListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned view is detached.
    return ViewDataBinding.<PortfolioTotalListItemBinding>inflateInternal(inflater, R.layout.ae, null, false, component);
  }

  public static PortfolioTotalListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PortfolioTotalListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes R.layout.ae produced the view.
    return (PortfolioTotalListItemBinding)bind(component, view, R.layout.ae);
  }
}
