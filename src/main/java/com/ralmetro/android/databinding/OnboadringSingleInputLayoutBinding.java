/*
 * Typed handle on the single input layout. Callers inflate it, or wrap an already inflated view,
 * and get an instance whose layout field holds the Material TextInputLayout. The overloads that
 * take no component fetch DataBindingUtil's default one and hand off to the deprecated overloads,
 * which inflate or bind via ViewDataBinding and cast the result to this type.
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
 * Binding for onboadring_single_input_layout.xml.
 */
public abstract class OnboadringSingleInputLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout layout;

  /**
   * _localFieldCount tells the base class how many observed fields to track; layout is stored once
   * and stays fixed.
   */
  protected OnboadringSingleInputLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.textfield.TextInputLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
  }

  @NonNull
  public static OnboadringSingleInputLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboadringSingleInputLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; true also attaches the new tree
    // to it.
    return ViewDataBinding.<OnboadringSingleInputLayoutBinding>inflateInternal(inflater, R.layout.Nc, root, attachToRoot, component);
  }

  @NonNull
  public static OnboadringSingleInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboadringSingleInputLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<OnboadringSingleInputLayoutBinding>inflateInternal(inflater, R.layout.Nc, null, false, component);
  }

  public static OnboadringSingleInputLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboadringSingleInputLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding.
    return (OnboadringSingleInputLayoutBinding)bind(component, view, R.layout.Nc);
  }
}
