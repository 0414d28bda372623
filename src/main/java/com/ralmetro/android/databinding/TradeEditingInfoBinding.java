/*
 * Declares the typed binding for a trade editing info block with four TextViews and no bindable
 * variables. The constructor takes the views in the order first, third, second, fourth. The
 * inflate and bind overloads all resolve to ViewDataBinding with R.layout.ki.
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
 * Binding for trade_editing_info.xml.
 */
public abstract class TradeEditingInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView firstText;

  /**
   * This field is declared before secondText and passed second to the constructor, so its place in
   * the argument list does not follow its name.
   */
  @NonNull
  public final android.widget.TextView thirdText;

  @NonNull
  public final android.widget.TextView secondText;

  @NonNull
  public final android.widget.TextView fourthText;

  /**
   * Each parameter is stored in the field of the same name. A subclass must match this order,
   * where the second argument is thirdText and the third is secondText.
   */
  protected TradeEditingInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView firstText, android.widget.TextView thirdText, android.widget.TextView secondText, android.widget.TextView fourthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.thirdText = thirdText;
    this.secondText = secondText;
    this.fourthText = fourthText;
  }

  @NonNull
  public static TradeEditingInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradeEditingInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TradeEditingInfoBinding>inflateInternal(inflater, R.layout.ki, root, attachToRoot, component);
  }

  @NonNull
  public static TradeEditingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradeEditingInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The block is created without a parent, so the caller attaches the returned root.
    return ViewDataBinding.<TradeEditingInfoBinding>inflateInternal(inflater, R.layout.ki, null, false, component);
  }

  public static TradeEditingInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TradeEditingInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.ki.
    return (TradeEditingInfoBinding)bind(component, view, R.layout.ki);
  }
}
