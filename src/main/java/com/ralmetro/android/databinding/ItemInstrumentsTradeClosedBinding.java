/*
 * Base binding for a layout with a nested ButtonComponentBinding and a titleView TextView, plus a
 * BackgroundRes value called background. The subclass supplies the two members through the
 * protected constructor and implements setBackground. getBackground returns the field as stored.
 * Every inflate and bind overload resolves to one layout id and falls back to
 * DataBindingUtil.getDefaultComponent() when no component is passed.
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

import ua.ralnorex.cosmos.core.background.BackgroundRes;

/**
 * Binding for item_instruments_trade_closed.xml.
 */
public abstract class ItemInstrumentsTradeClosedBinding extends ViewDataBinding {
  /**
   * This is a binding for a nested layout, not a view, so its own views are reached through it.
   */
  @NonNull
  public final ButtonComponentBinding buttonComponent;

  @NonNull
  public final android.widget.TextView titleView;

  /**
   * This class never assigns it, so it stays null until a subclass does.
   */
  @Nullable
  protected BackgroundRes background;

  /**
   * Stores both members in the order given, with no null checks.
   */
  protected ItemInstrumentsTradeClosedBinding(Object _bindingComponent, View _root, int _localFieldCount, ButtonComponentBinding buttonComponent, android.widget.TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonComponent = buttonComponent;
    this.titleView = titleView;
  }

  public abstract void setBackground(@Nullable BackgroundRes background);

  /**
   * Returns the field unchanged, null included.
   */
  public BackgroundRes getBackground() {
    return background;
  }

  @NonNull
  public static ItemInstrumentsTradeClosedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInstrumentsTradeClosedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The tree is added to root only when attachToRoot is true. A null root must be paired with
    // false.
    return ViewDataBinding.<ItemInstrumentsTradeClosedBinding>inflateInternal(inflater, R.layout.ra, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInstrumentsTradeClosedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInstrumentsTradeClosedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root is returned detached.
    return ViewDataBinding.<ItemInstrumentsTradeClosedBinding>inflateInternal(inflater, R.layout.ra, null, false, component);
  }

  public static ItemInstrumentsTradeClosedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInstrumentsTradeClosedBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view from this layout and casts the shared bind result to this type.
    return (ItemInstrumentsTradeClosedBinding)bind(component, view, R.layout.ra);
  }
}
