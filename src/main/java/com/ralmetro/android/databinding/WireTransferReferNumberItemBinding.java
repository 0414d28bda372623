/*
 * Holds a value TextView, a title TextView and a plain View, and creates instances either by
 * inflating R.layout.Oi or by binding to a view already inflated. Component-free overloads pass
 * DataBindingUtil's default component to the deprecated overloads, which call inflateInternal or
 * ViewDataBinding.bind.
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
 * Binding for wire_transfer_refer_number_item.xml.
 */
public abstract class WireTransferReferNumberItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView valueText;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * Declared as a plain View, so any specific widget API needs a cast.
   */
  @NonNull
  public final android.view.View iconView;

  /**
   * The three views arrive from the subclass, already found in the inflated tree, and are stored
   * in final fields.
   */
  protected WireTransferReferNumberItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView valueText, android.widget.TextView titleText, android.view.View iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.valueText = valueText;
    this.titleText = titleText;
    this.iconView = iconView;
  }

  @NonNull
  public static WireTransferReferNumberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, which is null if the app never set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WireTransferReferNumberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; when attachToRoot is false, the new tree only gets root's layout params.
    return ViewDataBinding.<WireTransferReferNumberItemBinding>inflateInternal(inflater, R.layout.Oi, root, attachToRoot, component);
  }

  @NonNull
  public static WireTransferReferNumberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WireTransferReferNumberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The result is unattached, since no parent is supplied.
    return ViewDataBinding.<WireTransferReferNumberItemBinding>inflateInternal(inflater, R.layout.Oi, null, false, component);
  }

  public static WireTransferReferNumberItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WireTransferReferNumberItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.Oi.
    return (WireTransferReferNumberItemBinding)bind(component, view, R.layout.Oi);
  }
}
