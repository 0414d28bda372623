/*
 * Declares the typed binding for an instrument row: six views taken from the inflated layout and
 * five nullable bindable values for highlight state, symbol, name, price and change. The setters
 * are abstract, so storing a value and scheduling the rebind are left to the concrete subclass.
 * The getters only return the stored fields. Instances come from the inflate and bind overloads,
 * which all pass R.layout.bi to ViewDataBinding.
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
 * Binding for top_instrument_item.xml; its Impl subclass binds highlighted, symbol, name, price, change onto the views.
 */
public abstract class TopInstrumentItemBinding extends ViewDataBinding {
  /**
   * The view fields are final and are filled once by the constructor from the views the subclass
   * hands over, in parameter order.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView symbolView;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView nameView;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView priceView;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView changeView;

  @NonNull
  public final android.widget.ImageView iconView;

  /**
   * This is a boxed Boolean, not a boolean, so it stays null until setHighlighted is called, and a
   * caller that unboxes getHighlighted() directly must handle that.
   */
  @Bindable
  protected java.lang.Boolean highlighted;

  @Bindable
  protected java.lang.String symbol;

  @Bindable
  protected java.lang.String name;

  /**
   * The price is held as a String, so any number formatting has to happen before setPrice is
   * called.
   */
  @Bindable
  protected java.lang.String price;

  @Bindable
  protected java.lang.String change;

  /**
   * Arguments are stored in the order of the view fields, so a subclass that passed them in
   * another order would bind the wrong views.
   */
  protected TopInstrumentItemBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.Guideline guideline, com.google.android.material.textview.MaterialTextView symbolView, com.google.android.material.textview.MaterialTextView nameView, com.google.android.material.textview.MaterialTextView priceView, com.google.android.material.textview.MaterialTextView changeView, android.widget.ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.symbolView = symbolView;
    this.nameView = nameView;
    this.priceView = priceView;
    this.changeView = changeView;
    this.iconView = iconView;
  }

  public abstract void setHighlighted(@Nullable java.lang.Boolean highlighted);

  /**
   * Returns only the stored value; nothing here reads the views back.
   */
  @Nullable
  public java.lang.Boolean getHighlighted() {
    return highlighted;
  }

  public abstract void setSymbol(@Nullable java.lang.String symbol);

  @Nullable
  public java.lang.String getSymbol() {
    return symbol;
  }

  public abstract void setName(@Nullable java.lang.String name);

  @Nullable
  public java.lang.String getName() {
    return name;
  }

  public abstract void setPrice(@Nullable java.lang.String price);

  @Nullable
  public java.lang.String getPrice() {
    return price;
  }

  public abstract void setChange(@Nullable java.lang.String change);

  @Nullable
  public java.lang.String getChange() {
    return change;
  }

  @NonNull
  public static TopInstrumentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopInstrumentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed through unchanged; the three-argument overload fills it
    // with the default component.
    return ViewDataBinding.<TopInstrumentItemBinding>inflateInternal(inflater, R.layout.bi, root, attachToRoot, component);
  }

  @NonNull
  public static TopInstrumentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopInstrumentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the row is created unattached.
    return ViewDataBinding.<TopInstrumentItemBinding>inflateInternal(inflater, R.layout.bi, null, false, component);
  }

  public static TopInstrumentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopInstrumentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.bi.
    return (TopInstrumentItemBinding)bind(component, view, R.layout.bi);
  }
}
