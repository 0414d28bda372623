/*
 * Declares the typed binding for a two-text row with no bindable variables, so callers get
 * firstText and secondText and set their text directly. The inflate and bind overloads all resolve
 * to ViewDataBinding with R.layout.li. The overloads that are not deprecated supply
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for trade_editing_pnl_item.xml.
 */
public abstract class TradeEditingPnlItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView firstText;

  @NonNull
  public final android.widget.TextView secondText;

  /**
   * The subclass passes the first and second text views in that order, and both fields are final
   * and set only here.
   */
  protected TradeEditingPnlItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView firstText, android.widget.TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @NonNull
  public static TradeEditingPnlItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradeEditingPnlItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent, if given, only supplies layout params.
    return ViewDataBinding.<TradeEditingPnlItemBinding>inflateInternal(inflater, R.layout.li, root, attachToRoot, component);
  }

  @NonNull
  public static TradeEditingPnlItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradeEditingPnlItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the row is returned unattached.
    return ViewDataBinding.<TradeEditingPnlItemBinding>inflateInternal(inflater, R.layout.li, null, false, component);
  }

  public static TradeEditingPnlItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TradeEditingPnlItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.li.
    return (TradeEditingPnlItemBinding)bind(component, view, R.layout.li);
  }
}
