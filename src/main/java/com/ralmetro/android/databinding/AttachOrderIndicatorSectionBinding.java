/*
 * Gives callers one typed field, textView, for the layout resource R.layout.c0, and the static
 * ways to get an instance. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * that resource, and both bind overloads cast what the base bind returns for an existing view;
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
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
 * Binding for attach_order_indicator_section.xml.
 */
public abstract class AttachOrderIndicatorSectionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView textView;

  /**
   * _localFieldCount is the number of observed fields the base class tracks for this binding.
   */
  protected AttachOrderIndicatorSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @NonNull
  public static AttachOrderIndicatorSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttachOrderIndicatorSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AttachOrderIndicatorSectionBinding>inflateInternal(inflater, R.layout.c0, root, attachToRoot, component);
  }

  @NonNull
  public static AttachOrderIndicatorSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflateInternal gets null and false, so the root's layout_ attributes are
    // not resolved against a parent until the view is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttachOrderIndicatorSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AttachOrderIndicatorSectionBinding>inflateInternal(inflater, R.layout.c0, null, false, component);
  }

  /**
   * view is expected to be the root of an R.layout.c0 inflation.
   */
  public static AttachOrderIndicatorSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttachOrderIndicatorSectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (AttachOrderIndicatorSectionBinding)bind(component, view, R.layout.c0);
  }
}
