/*
 * Holds five views of a sharing dialog, a share icon and four text views, as final fields set once
 * by the constructor. The inflate overloads create a new view tree from the layout, and the bind
 * overloads wrap an existing one. Overloads without a component forward DataBindingUtil's default
 * component to the deprecated forms. No bindable variables are declared here, so callers write the
 * texts and the icon themselves.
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
 * Binding for dialog_trade_share.xml.
 */
public abstract class DialogTradeShareBinding extends ViewDataBinding {
  /**
   * Set from the ImageView the subclass passes first and never reassigned.
   */
  @NonNull
  public final android.widget.ImageView shareIcon;

  @NonNull
  public final android.widget.TextView symbolText;

  @NonNull
  public final android.widget.TextView priceText;

  @NonNull
  public final android.widget.TextView profitText;

  @NonNull
  public final android.widget.TextView dateText;

  /**
   * The views arrive in a fixed order: icon, symbol, price, profit, date. A subclass that passes
   * them in another order would put the wrong view in each field.
   */
  protected DialogTradeShareBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView shareIcon, android.widget.TextView symbolText, android.widget.TextView priceText, android.widget.TextView profitText, android.widget.TextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareIcon = shareIcon;
    this.symbolText = symbolText;
    this.priceText = priceText;
    this.profitText = profitText;
    this.dateText = dateText;
  }

  @NonNull
  public static DialogTradeShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the deprecated form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTradeShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag pass through unchanged with the fixed layout id.
    return ViewDataBinding.<DialogTradeShareBinding>inflateInternal(inflater, R.layout.T2, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTradeShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTradeShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false inflate the layout detached from any hierarchy.
    return ViewDataBinding.<DialogTradeShareBinding>inflateInternal(inflater, R.layout.T2, null, false, component);
  }

  public static DialogTradeShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTradeShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the shared bind result, which assumes the view was inflated from this layout.
    return (DialogTradeShareBinding)bind(component, view, R.layout.T2);
  }
}
