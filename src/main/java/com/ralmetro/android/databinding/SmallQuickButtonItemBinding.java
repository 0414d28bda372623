/*
 * Gives typed access to the layout R.layout.ah and exposes no views and no variables, only the
 * root through ViewDataBinding. Its inflate overloads and bind methods produce the concrete
 * subclass for that layout. The short forms supply DataBindingUtil's default component and
 * delegate to the forms that take one explicitly.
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
 * Binding for small_quick_button_item.xml.
 */
public abstract class SmallQuickButtonItemBinding extends ViewDataBinding {
  /**
   * No view parameters: the constructor passes only the component, the root and the field count
   * upward.
   */
  protected SmallQuickButtonItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SmallQuickButtonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmallQuickButtonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every entry point uses this same layout id. Callers reach the inflated views only through
    // getRoot().
    return ViewDataBinding.<SmallQuickButtonItemBinding>inflateInternal(inflater, R.layout.ah, root, attachToRoot, component);
  }

  @NonNull
  public static SmallQuickButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmallQuickButtonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SmallQuickButtonItemBinding>inflateInternal(inflater, R.layout.ah, null, false, component);
  }

  /**
   * Wraps an already inflated root of this layout and casts the result to this type.
   */
  public static SmallQuickButtonItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmallQuickButtonItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SmallQuickButtonItemBinding)bind(component, view, R.layout.ah);
  }
}
