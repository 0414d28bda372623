/*
 * Gives typed access to the views of an instrument row and to four bindable values: three nullable
 * Boolean flags and an InstrumentInfoItem. The constructor receives seventeen views from a
 * subclass and stores each in a public final field. The setters are abstract, so storing,
 * notifying and rebinding are left to the concrete subclass, while the getters just return the
 * protected fields. Instances come from the inflate overloads, which build a tree from
 * R.layout.oi, or from the bind overloads, which wrap one already inflated; overloads without a
 * component use DataBindingUtil's default component.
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
 * Binding for trade_instrument_item.xml; its Impl subclass binds firstFlag, secondFlag, thirdFlag, instrumentInfo onto the views.
 */
public abstract class TradeInstrumentItemBinding extends ViewDataBinding {
  /**
   * Fields keep the exact widget types from the layout, so callers reach AnimatedButton,
   * MaterialTextView and AppCompatImageView methods without casting.
   */
  @NonNull
  public final ua.ralnorex.cosmos.ui.instrument.details.helpers.AnimatedButton secondaryButton;

  @NonNull
  public final android.view.View bottomDivider;

  /**
   * titleText, subtitleText, priceText, valueText and highlightedValueText are MaterialTextView,
   * while volumeText is a plain TextView.
   */
  @NonNull
  public final com.google.android.material.textview.MaterialTextView titleText;

  @NonNull
  public final android.widget.ImageView iconImage;

  @NonNull
  public final android.view.View divider;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView logoImage;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView arrowIcon;

  @NonNull
  public final android.widget.LinearLayout linearLayout;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView highlightedValueText;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView valueText;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView priceText;

  @NonNull
  public final ua.ralnorex.cosmos.ui.instrument.details.helpers.AnimatedButton actionButton;

  @NonNull
  public final android.view.View separator;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView subtitleText;

  @NonNull
  public final android.widget.ImageView statusIcon;

  @NonNull
  public final android.widget.TextView volumeText;

  /**
   * A boxed Boolean rather than a boolean, so each flag is null until its setter runs. Unboxing a
   * getter result without a null check can throw NullPointerException.
   */
  @Bindable
  protected java.lang.Boolean mFirstFlag;

  @Bindable
  protected java.lang.Boolean mSecondFlag;

  @Bindable
  protected java.lang.Boolean mThirdFlag;

  /**
   * Holds the row's data item; it stays null until setInstrumentInfo is called.
   */
  @Bindable
  protected ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentInfoItem mInstrumentInfo;

  /**
   * The parameter order must match the subclass's casts. Views are assigned to fields in that same
   * order, and the only other step is passing the root and local field count to ViewDataBinding.
   */
  protected TradeInstrumentItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ua.ralnorex.cosmos.ui.instrument.details.helpers.AnimatedButton secondaryButton, android.view.View bottomDivider, com.google.android.material.textview.MaterialTextView titleText, android.widget.ImageView iconImage, android.view.View divider, androidx.appcompat.widget.AppCompatImageView logoImage, androidx.constraintlayout.widget.ConstraintLayout rootLayout, androidx.appcompat.widget.AppCompatImageView arrowIcon, android.widget.LinearLayout linearLayout, com.google.android.material.textview.MaterialTextView highlightedValueText, com.google.android.material.textview.MaterialTextView valueText, com.google.android.material.textview.MaterialTextView priceText, ua.ralnorex.cosmos.ui.instrument.details.helpers.AnimatedButton actionButton, android.view.View separator, com.google.android.material.textview.MaterialTextView subtitleText, android.widget.ImageView statusIcon, android.widget.TextView volumeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.secondaryButton = secondaryButton;
    this.bottomDivider = bottomDivider;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.divider = divider;
    this.logoImage = logoImage;
    this.rootLayout = rootLayout;
    this.arrowIcon = arrowIcon;
    this.linearLayout = linearLayout;
    this.highlightedValueText = highlightedValueText;
    this.valueText = valueText;
    this.priceText = priceText;
    this.actionButton = actionButton;
    this.separator = separator;
    this.subtitleText = subtitleText;
    this.statusIcon = statusIcon;
    this.volumeText = volumeText;
  }

  /**
   * Abstract: the concrete subclass stores the value and triggers whatever update follows.
   */
  public abstract void setFirstFlag(@Nullable java.lang.Boolean firstFlag);

  @Nullable
  public java.lang.Boolean getFirstFlag() {
    // Returns the stored value as is, possibly null; the same holds for the other getters.
    return mFirstFlag;
  }

  public abstract void setSecondFlag(@Nullable java.lang.Boolean secondFlag);

  @Nullable
  public java.lang.Boolean getSecondFlag() {
    return mSecondFlag;
  }

  public abstract void setThirdFlag(@Nullable java.lang.Boolean thirdFlag);

  @Nullable
  public java.lang.Boolean getThirdFlag() {
    return mThirdFlag;
  }

  /**
   * Same contract as the flag setters: the subclass implements it, and null is allowed.
   */
  public abstract void setInstrumentInfo(@Nullable ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentInfoItem instrumentInfo);

  @Nullable
  public ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentInfoItem getInstrumentInfo() {
    return mInstrumentInfo;
  }

  @NonNull
  public static TradeInstrumentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradeInstrumentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only lends its layout
    // params.
    return ViewDataBinding.<TradeInstrumentItemBinding>inflateInternal(inflater, R.layout.oi, root, attachToRoot, component);
  }

  @NonNull
  public static TradeInstrumentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradeInstrumentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the tree is returned unattached.
    return ViewDataBinding.<TradeInstrumentItemBinding>inflateInternal(inflater, R.layout.oi, null, false, component);
  }

  public static TradeInstrumentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TradeInstrumentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result on the assumption that the view was inflated from R.layout.oi.
    return (TradeInstrumentItemBinding)bind(component, view, R.layout.oi);
  }
}
