/*
 * Declares the single text view of a layout and the static ways to obtain this binding. It can be
 * inflated from R.layout.Zd, with or without a parent and component, or bound to a view already
 * inflated from that layout. The protected constructor only stores the view the library resolved.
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
 * Binding for portfolio_tab_item.xml.
 */
public abstract class PortfolioTabItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView secondText;

  /**
   * secondText is the only view kept here; the root is reached through the base class.
   */
  protected PortfolioTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.secondText = secondText;
  }

  @NonNull
  public static PortfolioTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PortfolioTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null, and the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<PortfolioTabItemBinding>inflateInternal(inflater, R.layout.Zd, root, attachToRoot, component);
  }

  @NonNull
  public static PortfolioTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PortfolioTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the result is not attached anywhere.
    return ViewDataBinding.<PortfolioTabItemBinding>inflateInternal(inflater, R.layout.Zd, null, false, component);
  }

  public static PortfolioTabItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PortfolioTabItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from R.layout.Zd.
    return (PortfolioTabItemBinding)bind(component, view, R.layout.Zd);
  }
}
