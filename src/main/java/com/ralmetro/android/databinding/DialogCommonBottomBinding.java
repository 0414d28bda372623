/*
 * Declares the typed handle for the common bottom dialog layout. It exposes four button fields,
 * two typed as TextView and two as Button, and static factories for R.layout.v2. Factories without
 * a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads,
 * which create the binding through ViewDataBinding.inflateInternal or bind. The class declares no
 * variables, so no binding expression here writes to the buttons.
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
 * Binding for dialog_common_bottom.xml.
 */
public abstract class DialogCommonBottomBinding extends ViewDataBinding {
  /**
   * Typed as TextView, not Button; assigned from index 1 of the mapped views.
   */
  @NonNull
  public final android.widget.TextView fourthButton;

  /**
   * Typed as TextView; assigned from index 2.
   */
  @NonNull
  public final android.widget.TextView firstButton;

  /**
   * Typed as Button; assigned from index 3.
   */
  @NonNull
  public final android.widget.Button thirdButton;

  /**
   * Typed as Button; assigned from index 4.
   */
  @NonNull
  public final android.widget.Button secondButton;

  /**
   * The parameter order is fourth, first, third, second, which matches the subclass's casts, so
   * each field gets the view with its own id.
   */
  protected DialogCommonBottomBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView fourthButton, android.widget.TextView firstButton, android.widget.Button thirdButton, android.widget.Button secondButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fourthButton = fourthButton;
    this.firstButton = firstButton;
    this.thirdButton = thirdButton;
    this.secondButton = secondButton;
  }

  @NonNull
  public static DialogCommonBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<DialogCommonBottomBinding>inflateInternal(inflater, R.layout.v2, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<DialogCommonBottomBinding>inflateInternal(inflater, R.layout.v2, null, false, component);
  }

  public static DialogCommonBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view whose layout is R.layout.v2.
    return (DialogCommonBottomBinding)bind(component, view, R.layout.v2);
  }
}
