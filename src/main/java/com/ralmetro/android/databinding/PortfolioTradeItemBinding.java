/*
 * Declares the views of a layout with two included indicator sections, five text views, an icon
 * and a frame, plus the static entry points that produce this binding from R.layout.be. The
 * included sections are exposed as AttachOrderIndicatorSectionBinding fields, so their inner views
 * are reached through those child bindings. Every inflate overload ends in inflateInternal, and
 * bind wraps an existing view. The protected constructor only stores what the library resolved.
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
 * Binding for portfolio_trade_item.xml.
 */
public abstract class PortfolioTradeItemBinding extends ViewDataBinding {
  /**
   * This is the child binding of the first included section rather than a view.
   */
  @NonNull
  public final AttachOrderIndicatorSectionBinding firstIndicator;

  /**
   * This is the second included section: it uses the same layout as the first but has its own
   * binding instance.
   */
  @NonNull
  public final AttachOrderIndicatorSectionBinding secondIndicator;

  @NonNull
  public final android.widget.TextView detailText;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView subtitleText;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.LinearLayout frame;

  @NonNull
  public final android.widget.TextView badge;

  @NonNull
  public final android.widget.TextView valueText;

  /**
   * The arguments arrive in the subclass's bindings order and are stored unchanged.
   */
  protected PortfolioTradeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AttachOrderIndicatorSectionBinding firstIndicator, AttachOrderIndicatorSectionBinding secondIndicator, android.widget.TextView detailText, android.widget.TextView titleText, android.widget.TextView subtitleText, android.widget.ImageView icon, android.widget.LinearLayout frame, android.widget.TextView badge, android.widget.TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIndicator = firstIndicator;
    this.secondIndicator = secondIndicator;
    this.detailText = detailText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.icon = icon;
    this.frame = frame;
    this.badge = badge;
    this.valueText = valueText;
  }

  @NonNull
  public static PortfolioTradeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PortfolioTradeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root, when non-null, provides layout params, and attachToRoot decides whether the view is
    // added to it.
    return ViewDataBinding.<PortfolioTradeItemBinding>inflateInternal(inflater, R.layout.be, root, attachToRoot, component);
  }

  @NonNull
  public static PortfolioTradeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PortfolioTradeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated with no parent and left detached.
    return ViewDataBinding.<PortfolioTradeItemBinding>inflateInternal(inflater, R.layout.be, null, false, component);
  }

  public static PortfolioTradeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PortfolioTradeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.be.
    return (PortfolioTradeItemBinding)bind(component, view, R.layout.be);
  }
}
