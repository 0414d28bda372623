/*
 * Declares the views of a layout and the static inflate and bind entry points that produce this
 * binding from R.layout.Yd. Two fields are bindings of included sections rather than plain views,
 * so callers reach the indicator views through firstIndicator and secondIndicator. The protected
 * constructor only stores what the library resolved, and PortfolioOrderItemBindingImpl supplies
 * the lookup and the rebind bookkeeping.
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
 * Binding for portfolio_order_item.xml.
 */
public abstract class PortfolioOrderItemBinding extends ViewDataBinding {
  /**
   * This is the binding of an included section, not a view, and its own views are reached through
   * it.
   */
  @NonNull
  public final AttachOrderIndicatorSectionBinding firstIndicator;

  @NonNull
  public final AttachOrderIndicatorSectionBinding secondIndicator;

  @NonNull
  public final android.widget.TextView badge;

  @NonNull
  public final android.widget.LinearLayout rootFrame;

  @NonNull
  public final android.widget.TextView subtitle;

  @NonNull
  public final android.widget.TextView valueText;

  @NonNull
  public final android.widget.ImageView icon;

  /**
   * Stores the resolved views and included bindings as given; nothing is inflated or bound here.
   */
  protected PortfolioOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AttachOrderIndicatorSectionBinding firstIndicator, AttachOrderIndicatorSectionBinding secondIndicator, android.widget.TextView badge, android.widget.LinearLayout rootFrame, android.widget.TextView subtitle, android.widget.TextView valueText, android.widget.ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIndicator = firstIndicator;
    this.secondIndicator = secondIndicator;
    this.badge = badge;
    this.rootFrame = rootFrame;
    this.subtitle = subtitle;
    this.valueText = valueText;
    this.icon = icon;
  }

  @NonNull
  public static PortfolioOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and leaves the inflation to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PortfolioOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params, and the view is attached to it only when
    // attachToRoot is true.
    return ViewDataBinding.<PortfolioOrderItemBinding>inflateInternal(inflater, R.layout.Yd, root, attachToRoot, component);
  }

  @NonNull
  public static PortfolioOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PortfolioOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PortfolioOrderItemBinding>inflateInternal(inflater, R.layout.Yd, null, false, component);
  }

  public static PortfolioOrderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PortfolioOrderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from R.layout.Yd; the cast assumes that layout.
    return (PortfolioOrderItemBinding)bind(component, view, R.layout.Yd);
  }
}
