/*
 * Exposes typed references to the TextView messageText and the Button closeButton of the
 * R.layout.b5 layout, plus static factories that inflate that layout or bind an existing view to
 * it. The factories all route to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.b5, filling in DataBindingUtil.getDefaultComponent() when no component is given. The
 * Impl subclass supplies the two view references when it is constructed.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

/**
 * Binding for fragment_generic_error.xml.
 */
public abstract class FragmentGenericErrorBinding extends ViewDataBinding {
  /**
   * Final and set only in the constructor, so it refers to the same view for the binding's whole
   * lifetime.
   */
  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button closeButton;

  protected FragmentGenericErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageText, Button closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.closeButton = closeButton;
  }

  @NonNull
  public static FragmentGenericErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGenericErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only lends layout parameters and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<FragmentGenericErrorBinding>inflateInternal(inflater, R.layout.b5, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGenericErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGenericErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentGenericErrorBinding>inflateInternal(inflater, R.layout.b5, null, false, component);
  }

  public static FragmentGenericErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGenericErrorBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGenericErrorBinding)bind(component, view, R.layout.b5);
  }
}
