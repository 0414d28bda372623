/*
 * Declares the typed binding for a toolbar title whose only bindable value is a nullable text
 * string. Every inflate and bind overload ends in ViewDataBinding with R.layout.Zh. The overloads
 * that are not deprecated supply DataBindingUtil.getDefaultComponent(). The concrete subclass
 * implements setText, which stores the value in mText and schedules a rebind.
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
 * Binding for toolbar_title_component.xml; its Impl subclass binds text onto the views.
 */
public abstract class ToolbarTitleComponentBinding extends ViewDataBinding {
  /**
   * Holds the last value given to setText, and getText returns it, so it is null until a value is
   * set.
   */
  @Bindable
  protected java.lang.String mText;

  protected ToolbarTitleComponentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setText(@Nullable java.lang.String text);

  @Nullable
  public java.lang.String getText() {
    return mText;
  }

  @NonNull
  public static ToolbarTitleComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarTitleComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarTitleComponentBinding>inflateInternal(inflater, R.layout.Zh, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarTitleComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarTitleComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the root view comes back detached and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<ToolbarTitleComponentBinding>inflateInternal(inflater, R.layout.Zh, null, false, component);
  }

  public static ToolbarTitleComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarTitleComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.Zh.
    return (ToolbarTitleComponentBinding)bind(component, view, R.layout.Zh);
  }
}
