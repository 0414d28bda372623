/*
 * Declares the binding type for a layout with one TextView, exposed as text, and a nullable
 * Integer variable called eventValue. The variable is stored in mEventValue. getEventValue reads
 * it directly, while setEventValue is left abstract so the subclass can mark the binding dirty and
 * schedule a rebind. Static factories inflate through ViewDataBinding.inflateInternal, or bind an
 * existing view through ViewDataBinding's bind, with R.layout.e9.
 * DataBindingUtil.getDefaultComponent() is used when no component is given.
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
 * Binding for home_tc_calendar_event_data_item.xml; its Impl subclass binds eventValue onto the views.
 */
public abstract class HomeTcCalendarEventDataItemBinding extends ViewDataBinding {
  @Bindable
  protected java.lang.Integer mEventValue;

  @NonNull
  public final android.widget.TextView text;

  protected HomeTcCalendarEventDataItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  /**
   * A plain write to mEventValue would leave the text view stale, so the setter must also flag the
   * binding dirty and request a rebind.
   */
  public abstract void setEventValue(@Nullable java.lang.Integer eventValue);

  /**
   * Returns the last value set, or null before any set.
   */
  @Nullable
  public java.lang.Integer getEventValue() {
    return mEventValue;
  }

  @NonNull
  public static HomeTcCalendarEventDataItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTcCalendarEventDataItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters.
    return ViewDataBinding.<HomeTcCalendarEventDataItemBinding>inflateInternal(inflater, R.layout.e9, root, attachToRoot, component);
  }

  @NonNull
  public static HomeTcCalendarEventDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTcCalendarEventDataItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is inflated without a parent and left for the caller to attach.
    return ViewDataBinding.<HomeTcCalendarEventDataItemBinding>inflateInternal(inflater, R.layout.e9, null, false, component);
  }

  public static HomeTcCalendarEventDataItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTcCalendarEventDataItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout for the cast to succeed.
    return (HomeTcCalendarEventDataItemBinding)bind(component, view, R.layout.e9);
  }
}
