/*
 * Declares the two-way email input layout, built from an included onboarding input binding and a
 * bindable MutableLiveData that the subclass keeps in step with the included text field. It
 * exposes the included binding as inputLayout, along with the usual static inflate and bind
 * factories and their default-component overloads.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

/**
 * Binding for layout_email_input_layout_new.xml; its Impl subclass binds liveData onto the views.
 */
public abstract class LayoutEmailInputLayoutNewBinding extends ViewDataBinding {
  /**
   * This is the included binding, so callers reach its views through this field rather than by id.
   */
  @NonNull
  public final OnboardingInputLayoutBinding inputLayout;

  /**
   * A raw MutableLiveData, so no element type is checked here; the subclass casts its value to
   * String.
   */
  @Bindable
  protected androidx.lifecycle.MutableLiveData mLiveData;

  protected LayoutEmailInputLayoutNewBinding(Object _bindingComponent, View _root, int _localFieldCount, OnboardingInputLayoutBinding inputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputLayout = inputLayout;
  }

  /**
   * Swapping the holder is enough to retarget the field, because the subclass's watcher reads
   * whichever holder is current.
   */
  public abstract void setLiveData(@Nullable androidx.lifecycle.MutableLiveData liveData);

  @Nullable
  public androidx.lifecycle.MutableLiveData getLiveData() {
    return mLiveData;
  }

  @NonNull
  public static LayoutEmailInputLayoutNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmailInputLayoutNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params; the caller adds the view.
    return ViewDataBinding.<LayoutEmailInputLayoutNewBinding>inflateInternal(inflater, R.layout.mb, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEmailInputLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmailInputLayoutNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the layout is inflated unattached.
    return ViewDataBinding.<LayoutEmailInputLayoutNewBinding>inflateInternal(inflater, R.layout.mb, null, false, component);
  }

  public static LayoutEmailInputLayoutNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEmailInputLayoutNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (LayoutEmailInputLayoutNewBinding)bind(component, view, R.layout.mb);
  }
}
