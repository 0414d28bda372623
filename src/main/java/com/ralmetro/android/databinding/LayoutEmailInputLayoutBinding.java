/*
 * Declares the one-way email input layout: a bindable String text with an abstract setter and a
 * getter, and static factories that inflate or bind the layout and cast to this type. This base
 * holds no view handles; the subclass keeps its own reference to the text view.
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
 * Binding for layout_email_input_layout.xml; its Impl subclass binds text onto the views.
 */
public abstract class LayoutEmailInputLayoutBinding extends ViewDataBinding {
  /**
   * This is null until set; a subclass writes it and asks for a rebind.
   */
  @Bindable
  protected java.lang.String mText;

  protected LayoutEmailInputLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation in this package copies the value into the view at the next pass, not at
   * once.
   */
  public abstract void setText(@Nullable java.lang.String text);

  @Nullable
  public java.lang.String getText() {
    return mText;
  }

  @NonNull
  public static LayoutEmailInputLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmailInputLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params; the caller adds the view.
    return ViewDataBinding.<LayoutEmailInputLayoutBinding>inflateInternal(inflater, R.layout.lb, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEmailInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmailInputLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutEmailInputLayoutBinding>inflateInternal(inflater, R.layout.lb, null, false, component);
  }

  public static LayoutEmailInputLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEmailInputLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this email layout.
    return (LayoutEmailInputLayoutBinding)bind(component, view, R.layout.lb);
  }
}
