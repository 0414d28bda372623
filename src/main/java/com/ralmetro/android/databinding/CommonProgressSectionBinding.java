/*
 * Typed handle for the layout resource R.layout.j1, with static factories that either inflate that
 * layout or wrap a view that was already inflated from it. Every overload ends in
 * ViewDataBinding.inflateInternal or the inherited bind, always with that one layout id. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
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
 * Binding for common_progress_section.xml.
 */
public abstract class CommonProgressSectionBinding extends ViewDataBinding {
  /**
   * Protected, so instances come from the factories below; the concrete subclass supplies the
   * local field count.
   */
  protected CommonProgressSectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CommonProgressSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonProgressSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false and root is non-null, root only supplies layout params and the
    // new view is not added to it.
    return ViewDataBinding.<CommonProgressSectionBinding>inflateInternal(inflater, R.layout.j1, root, attachToRoot, component);
  }

  @NonNull
  public static CommonProgressSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonProgressSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated root gets no parent layout params and stays
    // detached.
    return ViewDataBinding.<CommonProgressSectionBinding>inflateInternal(inflater, R.layout.j1, null, false, component);
  }

  public static CommonProgressSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonProgressSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an R.layout.j1 inflation for the inherited lookup to produce
    // this type.
    return (CommonProgressSectionBinding)bind(component, view, R.layout.j1);
  }
}
