/*
 * Exposes the included logo loader binding of the full-screen loading layout, plus static inflate
 * methods that build this binding from that layout. The shorter inflate supplies the default
 * DataBindingComponent and delegates to the longer one. The longer one inflates the layout through
 * ViewDataBinding.inflateInternal and casts the result.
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

public abstract class FragmentFullscreenLoadingBinding extends ViewDataBinding {
  @NonNull
  public final LogoLoaderComponentBinding loader;

  protected FragmentFullscreenLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LogoLoaderComponentBinding loader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loader = loader;
  }

  @NonNull
  public static FragmentFullscreenLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFullscreenLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentFullscreenLoadingBinding) inflateInternal(inflater, R.layout.X4, root, attachToRoot, component);
  }
}
