/*
 * Gives callers typed ways to inflate the R.layout.a5 layout or bind a view already inflated from
 * it, returning a binding that exposes no child views. Every overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that same layout id, and the
 * non-deprecated overloads supply DataBindingUtil.getDefaultComponent() as the component.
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
 * Binding for fragment_general_webview.xml.
 */
public abstract class FragmentGeneralWebviewBinding extends ViewDataBinding {
  /**
   * Called only through subclass construction; the local field count is how many observed slots
   * ViewDataBinding reserves for change callbacks.
   */
  protected FragmentGeneralWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentGeneralWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGeneralWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<FragmentGeneralWebviewBinding>inflateInternal(inflater, R.layout.a5, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGeneralWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGeneralWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentGeneralWebviewBinding>inflateInternal(inflater, R.layout.a5, null, false, component);
  }

  public static FragmentGeneralWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGeneralWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGeneralWebviewBinding)bind(component, view, R.layout.a5);
  }
}
