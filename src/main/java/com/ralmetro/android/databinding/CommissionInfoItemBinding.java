/*
 * Declares the typed holder for a layout with three TextViews referenced by id: titleText,
 * valueText and noteText. The subclass constructor fills them from its mapped slots 1 to 3, after
 * which they never change. Static factories either inflate the layout R.layout.g1 through
 * ViewDataBinding.inflateInternal or bind a view already built from it, with the short forms
 * supplying DataBindingUtil's default component.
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
 * Binding for commission_info_item.xml.
 */
public abstract class CommissionInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView valueText;

  @NonNull
  public final android.widget.TextView noteText;

  /**
   * All three views share the TextView type, so argument order is the only thing tying each field
   * to its view; swapping two would compile and bind the wrong ones.
   */
  protected CommissionInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView titleText, android.widget.TextView valueText, android.widget.TextView noteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.valueText = valueText;
    this.noteText = noteText;
  }

  @NonNull
  public static CommissionInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommissionInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommissionInfoItemBinding>inflateInternal(inflater, R.layout.g1, root, attachToRoot, component);
  }

  @NonNull
  public static CommissionInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommissionInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach: the caller is responsible for placing the returned root.
    return ViewDataBinding.<CommissionInfoItemBinding>inflateInternal(inflater, R.layout.g1, null, false, component);
  }

  public static CommissionInfoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommissionInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommissionInfoItemBinding)bind(component, view, R.layout.g1);
  }
}
