/*
 * Provides a binding for the R.layout.q8 layout with no view fields; callers reach the layout only
 * through getRoot() and the other ViewDataBinding members. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.q8. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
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
 * Binding for home_crypto_guide_item.xml.
 */
public abstract class HomeCryptoGuideItemBinding extends ViewDataBinding {
  /**
   * Nothing to store beyond what ViewDataBinding keeps.
   */
  protected HomeCryptoGuideItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot false, the caller adds the returned root to a parent; root only supplies
   * layout parameters.
   */
  @NonNull
  public static HomeCryptoGuideItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCryptoGuideItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeCryptoGuideItemBinding>inflateInternal(inflater, R.layout.q8, root, attachToRoot, component);
  }

  /**
   * Without a parent, the root's layout_ attributes are not applied.
   */
  @NonNull
  public static HomeCryptoGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCryptoGuideItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeCryptoGuideItemBinding>inflateInternal(inflater, R.layout.q8, null, false, component);
  }

  /**
   * Expects the root of an R.layout.q8 tree.
   */
  public static HomeCryptoGuideItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeCryptoGuideItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeCryptoGuideItemBinding)bind(component, view, R.layout.q8);
  }
}
