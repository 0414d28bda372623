/*
 * Typed handle on the sell/buy section, with its two buttons and spread text plus four bound
 * values: an untyped view model and action handler, and nullable sell and buy colours. Inflate and
 * bind overloads without a component pass DataBindingUtil's default to the deprecated versions,
 * which do the work through ViewDataBinding. Every setter is abstract, so storing a value and
 * marking it for rebind is left to the subclass. The getters just return the stored fields, which
 * are null until set.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

/**
 * Binding for order_sell_buy_section.xml; its Impl subclass binds viewModel, actionHandler, sellBtnColor, buyBtnColor onto the views.
 */
public abstract class OrderSellBuySectionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button sellButton;

  @NonNull
  public final android.widget.Button buyButton;

  @NonNull
  public final android.widget.TextView spreadText;

  /**
   * Typed Object so any view model may be passed; the subclass checks its actual type when
   * binding.
   */
  @Bindable
  protected java.lang.Object mViewModel;

  @Bindable
  protected java.lang.Object mActionHandler;

  /**
   * Boxed Integer: null means no colour was given, which leaves the matching button's look
   * untouched.
   */
  @Bindable
  protected java.lang.Integer mSellBtnColor;

  @Bindable
  protected java.lang.Integer mBuyBtnColor;

  /**
   * The views arrive already located; _localFieldCount tells the base class how many observables
   * the subclass may watch.
   */
  protected OrderSellBuySectionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button sellButton, android.widget.Button buyButton, android.widget.TextView spreadText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sellButton = sellButton;
    this.buyButton = buyButton;
    this.spreadText = spreadText;
  }

  public abstract void setViewModel(@Nullable java.lang.Object viewModel);

  @Nullable
  public java.lang.Object getViewModel() {
    return mViewModel;
  }

  public abstract void setActionHandler(@Nullable java.lang.Object actionHandler);

  @Nullable
  public java.lang.Object getActionHandler() {
    return mActionHandler;
  }

  public abstract void setSellBtnColor(@Nullable java.lang.Integer sellBtnColor);

  @Nullable
  public java.lang.Integer getSellBtnColor() {
    return mSellBtnColor;
  }

  public abstract void setBuyBtnColor(@Nullable java.lang.Integer buyBtnColor);

  @Nullable
  public java.lang.Integer getBuyBtnColor() {
    return mBuyBtnColor;
  }

  @NonNull
  public static OrderSellBuySectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderSellBuySectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If root is non-null it supplies layout params, and attachToRoot true adds the new view to
    // it.
    return ViewDataBinding.<OrderSellBuySectionBinding>inflateInternal(inflater, R.layout.td, root, attachToRoot, component);
  }

  @NonNull
  public static OrderSellBuySectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderSellBuySectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the caller receives a detached tree to attach itself.
    return ViewDataBinding.<OrderSellBuySectionBinding>inflateInternal(inflater, R.layout.td, null, false, component);
  }

  public static OrderSellBuySectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderSellBuySectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind's ViewDataBinding result to this type.
    return (OrderSellBuySectionBinding)bind(component, view, R.layout.td);
  }
}
