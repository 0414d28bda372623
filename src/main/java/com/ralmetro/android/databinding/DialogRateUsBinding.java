/*
 * Gives typed access to a dialog layout with three text views: a primary and a secondary button
 * and a title. The subclass constructor fills the three public fields once. The static inflate and
 * bind overloads create or attach an instance through ViewDataBinding against one layout resource,
 * and they use DataBindingUtil's default component when none is given.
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
 * Binding for dialog_rate_us.xml.
 */
public abstract class DialogRateUsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView primaryButton;

  @NonNull
  public final android.widget.TextView secondaryButton;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * Fields are set in the same order as the parameters. The subclass must pass its views as
   * primary, secondary, then title. All three share one type, so a swapped argument would compile
   * and no cast would catch it; the wrong view would end up behind each name.
   */
  protected DialogRateUsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView primaryButton, android.widget.TextView secondaryButton, android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // R.layout.M2 is the single layout resource that every overload in this class inflates or
    // binds against.
    return ViewDataBinding.<DialogRateUsBinding>inflateInternal(inflater, R.layout.M2, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogRateUsBinding>inflateInternal(inflater, R.layout.M2, null, false, component);
  }

  public static DialogRateUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRateUsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRateUsBinding)bind(component, view, R.layout.M2);
  }
}
