/*
 * Declares the typed binding for a trade editing header that exposes three TextViews for title,
 * subtitle and value and has no bindable variables, so callers set text on those views directly.
 * Instances come from the inflate and bind overloads, all of which end in ViewDataBinding with
 * R.layout.ji.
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
 * Binding for trade_editing_header.xml.
 */
public abstract class TradeEditingHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView subtitleText;

  @NonNull
  public final android.widget.TextView valueText;

  /**
   * Views are assigned in parameter order (title, subtitle, value), and the subclass must pass
   * them in that order.
   */
  protected TradeEditingHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView titleText, android.widget.TextView subtitleText, android.widget.TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  @NonNull
  public static TradeEditingHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradeEditingHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit component is passed through; the three-argument overload supplies the default
    // one.
    return ViewDataBinding.<TradeEditingHeaderBinding>inflateInternal(inflater, R.layout.ji, root, attachToRoot, component);
  }

  @NonNull
  public static TradeEditingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradeEditingHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the header is returned unattached.
    return ViewDataBinding.<TradeEditingHeaderBinding>inflateInternal(inflater, R.layout.ji, null, false, component);
  }

  public static TradeEditingHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TradeEditingHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.ji.
    return (TradeEditingHeaderBinding)bind(component, view, R.layout.ji);
  }
}
