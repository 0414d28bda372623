/*
 * Exposes the icon and title views of one dialog layout, R.layout.w2, as typed fields and offers
 * the usual ways to create the binding. The inflate overloads without a component pass
 * DataBindingUtil's default component to their deprecated twins. Those call
 * ViewDataBinding.inflateInternal with the layout id, and bind does the same for a view that is
 * already inflated. Callers get back a concrete subclass, which fills the view fields through the
 * protected constructor.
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
 * Binding for dialog_event_details.xml.
 */
public abstract class DialogEventDetailsBinding extends ViewDataBinding {
  /**
   * The constructor sets these references once; they point into the inflated view tree and never
   * change afterward.
   */
  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView titleText;

  protected DialogEventDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView icon, android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogEventDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEventDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<DialogEventDetailsBinding>inflateInternal(inflater, R.layout.w2, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEventDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent with attachToRoot false, so the tree is inflated on its own without a
    // parent's layout parameters.
    return ViewDataBinding.<DialogEventDetailsBinding>inflateInternal(inflater, R.layout.w2, null, false, component);
  }

  public static DialogEventDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEventDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogEventDetailsBinding)bind(component, view, R.layout.w2);
  }
}
