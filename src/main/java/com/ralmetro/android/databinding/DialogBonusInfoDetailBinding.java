/*
 * Declares the typed handle for the bonus info detail dialog layout. It exposes no child views and
 * no variables, only static factories for R.layout.u2. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which create the
 * binding through ViewDataBinding.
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
 * Binding for dialog_bonus_info_detail.xml.
 */
public abstract class DialogBonusInfoDetailBinding extends ViewDataBinding {
  /**
   * No view fields, so only the base arguments are passed on.
   */
  protected DialogBonusInfoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogBonusInfoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBonusInfoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<DialogBonusInfoDetailBinding>inflateInternal(inflater, R.layout.u2, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBonusInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBonusInfoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<DialogBonusInfoDetailBinding>inflateInternal(inflater, R.layout.u2, null, false, component);
  }

  public static DialogBonusInfoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBonusInfoDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view whose layout is R.layout.u2.
    return (DialogBonusInfoDetailBinding)bind(component, view, R.layout.u2);
  }
}
