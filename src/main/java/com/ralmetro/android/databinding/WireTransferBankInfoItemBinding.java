/*
 * Holds three views (a value TextView, a label TextView and a plain View) and provides static
 * factories for them. inflate builds a tree from R.layout.Mi, and bind wraps an existing one. The
 * overloads without a component fetch DataBindingUtil's default component and forward to the
 * deprecated variants, so each path reaches inflateInternal or ViewDataBinding.bind with the same
 * layout id.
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
 * Binding for wire_transfer_bank_info_item.xml.
 */
public abstract class WireTransferBankInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView valueText;

  @NonNull
  public final android.widget.TextView labelText;

  /**
   * Typed only as View, so callers must cast it to use anything beyond the View API.
   */
  @NonNull
  public final android.view.View iconView;

  /**
   * The subclass supplies the views in the order value, label, icon, and each is assigned once.
   */
  protected WireTransferBankInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView valueText, android.widget.TextView labelText, android.view.View iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.valueText = valueText;
    this.labelText = labelText;
    this.iconView = iconView;
  }

  @NonNull
  public static WireTransferBankInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null when the app never set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WireTransferBankInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params and the new tree stays unattached.
    return ViewDataBinding.<WireTransferBankInfoItemBinding>inflateInternal(inflater, R.layout.Mi, root, attachToRoot, component);
  }

  @NonNull
  public static WireTransferBankInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WireTransferBankInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false returns an unattached tree.
    return ViewDataBinding.<WireTransferBankInfoItemBinding>inflateInternal(inflater, R.layout.Mi, null, false, component);
  }

  public static WireTransferBankInfoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WireTransferBankInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes R.layout.Mi produced the view.
    return (WireTransferBankInfoItemBinding)bind(component, view, R.layout.Mi);
  }
}
