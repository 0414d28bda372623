/*
 * Exposes the title and message texts of the in-app version dialog and its two included buttons,
 * each held as its own ButtonComponentBinding. The subclass supplies all four through the
 * protected constructor, and the parent keeps them in final fields. Bindings are made through the
 * static inflate and bind overloads for R.layout.B2. Those without a component pass
 * DataBindingUtil's default component to deprecated twins that call
 * ViewDataBinding.inflateInternal or bind.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

/**
 * Binding for dialog_inside_app_version.xml.
 */
public abstract class DialogInsideAppVersionBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  /**
   * A nested binding for the first included button; its views are reached through this binding,
   * not through this class.
   */
  @NonNull
  public final ButtonComponentBinding primaryButton;

  /**
   * Uses the same include layout as primaryButton but is a separate instance, so changing one does
   * not affect the other.
   */
  @NonNull
  public final ButtonComponentBinding secondaryButton;

  /**
   * The subclass passes 2 as _localFieldCount, one field for each included button.
   */
  protected DialogInsideAppVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView messageText, ButtonComponentBinding primaryButton,
      ButtonComponentBinding secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.messageText = messageText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @NonNull
  public static DialogInsideAppVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInsideAppVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInsideAppVersionBinding>inflateInternal(inflater, R.layout.B2, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInsideAppVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInsideAppVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent with attachToRoot false, so the tree is inflated without a parent's
    // layout parameters.
    return ViewDataBinding.<DialogInsideAppVersionBinding>inflateInternal(inflater, R.layout.B2, null, false, component);
  }

  public static DialogInsideAppVersionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInsideAppVersionBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogInsideAppVersionBinding)bind(component, view, R.layout.B2);
  }
}
