/*
 * Declares the eight views of a layout inflated from R.layout.ce, an icon and seven text views,
 * together with the static inflate and bind entry points. No variables or included sections are
 * declared here, so the binding only offers direct references to those views. Each inflate
 * overload ends in inflateInternal with that layout id, and bind wraps a view already inflated
 * from it.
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
 * Binding for portfolio_trade_item_new.xml.
 */
public abstract class PortfolioTradeItemNewBinding extends ViewDataBinding {
  /**
   * The only field not typed as a TextView.
   */
  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView volumeText;

  @NonNull
  public final android.widget.TextView statusText;

  @NonNull
  public final android.widget.TextView symbolText;

  @NonNull
  public final android.widget.TextView changeText;

  @NonNull
  public final android.widget.TextView priceText;

  @NonNull
  public final android.widget.TextView timeText;

  @NonNull
  public final android.widget.TextView rootLayout;

  /**
   * Stores the eight resolved views in the order given; no lookup or inflation happens here.
   */
  protected PortfolioTradeItemNewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView icon, android.widget.TextView volumeText, android.widget.TextView statusText, android.widget.TextView symbolText, android.widget.TextView changeText, android.widget.TextView priceText, android.widget.TextView timeText, android.widget.TextView rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.volumeText = volumeText;
    this.statusText = statusText;
    this.symbolText = symbolText;
    this.changeText = changeText;
    this.priceText = priceText;
    this.timeText = timeText;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static PortfolioTradeItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default-component overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PortfolioTradeItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null, and the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<PortfolioTradeItemNewBinding>inflateInternal(inflater, R.layout.ce, root, attachToRoot, component);
  }

  @NonNull
  public static PortfolioTradeItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PortfolioTradeItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view comes back detached.
    return ViewDataBinding.<PortfolioTradeItemNewBinding>inflateInternal(inflater, R.layout.ce, null, false, component);
  }

  public static PortfolioTradeItemNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PortfolioTradeItemNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from R.layout.ce.
    return (PortfolioTradeItemNewBinding)bind(component, view, R.layout.ce);
  }
}
