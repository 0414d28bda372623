/*
 * Gives typed access to dialog_network_type.xml: a RecyclerView named listView and a close Button,
 * held as final fields. The public factories supply DataBindingUtil.getDefaultComponent() and
 * forward to deprecated overloads. Those overloads call inflateInternal or bind with R.layout.I2.
 * That id appears in three places that must change together.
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
 * Binding for dialog_network_type.xml.
 */
public abstract class DialogNetworkTypeBinding extends ViewDataBinding {
  /**
   * A RecyclerView despite its name; the caller must give it an adapter and layout manager.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listView;

  /**
   * The binding sets no click listener on it; the caller sets one.
   */
  @NonNull
  public final android.widget.Button closeButton;

  /**
   * The list comes before the button, and the subclass must pass them in that order.
   */
  protected DialogNetworkTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView listView, android.widget.Button closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.closeButton = closeButton;
  }

  /**
   * attachToRoot true adds the inflated tree to root; false uses root only for layout params.
   */
  @NonNull
  public static DialogNetworkTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards the component unchanged to inflateInternal with R.layout.I2.
   */
  @NonNull
  @Deprecated
  public static DialogNetworkTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNetworkTypeBinding>inflateInternal(inflater, R.layout.I2, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root has no container layout params.
   */
  @NonNull
  public static DialogNetworkTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNetworkTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogNetworkTypeBinding>inflateInternal(inflater, R.layout.I2, null, false, component);
  }

  /**
   * Wraps an existing view; the result is cast to this type.
   */
  public static DialogNetworkTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNetworkTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast means the view must have been inflated from R.layout.I2.
    return (DialogNetworkTypeBinding)bind(component, view, R.layout.I2);
  }
}
