/*
 * Gives typed access to a dialog layout with one icon image and five text views for a title, a
 * total, a label and two values. The subclass constructor fills the six public fields once. The
 * static inflate and bind overloads create or attach an instance through ViewDataBinding against
 * one layout resource, and they use DataBindingUtil's default component when none is passed.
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
 * Binding for dialog_spread_rebate.xml.
 */
public abstract class DialogSpreadRebateBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView rebateIcon;

  @NonNull
  public final android.widget.TextView rebateTitle;

  @NonNull
  public final android.widget.TextView totalText;

  @NonNull
  public final android.widget.TextView rebateLabel;

  @NonNull
  public final android.widget.TextView rebateValue;

  @NonNull
  public final android.widget.TextView spreadValue;

  /**
   * The five TextView parameters share one type. The order rebateTitle, totalText, rebateLabel,
   * rebateValue, spreadValue is the only thing tying each field to its view, so a subclass passing
   * them in another order would still compile.
   */
  protected DialogSpreadRebateBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView rebateIcon, android.widget.TextView rebateTitle, android.widget.TextView totalText, android.widget.TextView rebateLabel, android.widget.TextView rebateValue, android.widget.TextView spreadValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rebateIcon = rebateIcon;
    this.rebateTitle = rebateTitle;
    this.totalText = totalText;
    this.rebateLabel = rebateLabel;
    this.rebateValue = rebateValue;
    this.spreadValue = spreadValue;
  }

  @NonNull
  public static DialogSpreadRebateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSpreadRebateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSpreadRebateBinding>inflateInternal(inflater, R.layout.P2, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSpreadRebateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSpreadRebateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and leaves the view unattached, so placing it and setting its layout
    // parameters is up to the caller.
    return ViewDataBinding.<DialogSpreadRebateBinding>inflateInternal(inflater, R.layout.P2, null, false, component);
  }

  public static DialogSpreadRebateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSpreadRebateBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns to this type, so the view passed in must come
    // from this same layout.
    return (DialogSpreadRebateBinding)bind(component, view, R.layout.P2);
  }
}
