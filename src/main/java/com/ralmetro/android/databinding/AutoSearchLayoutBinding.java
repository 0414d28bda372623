/*
 * Exposes a RecyclerView, resultsList, and a TextInputLayout, inputLayout, for the layout
 * R.layout.d0, plus static factories. inflate with a parent lets attachToRoot decide whether the
 * new view is added to it, while inflate without a parent passes null and false. bind wraps an
 * already inflated view. Overloads without a component use DataBindingUtil.getDefaultComponent(),
 * and those taking one are marked deprecated.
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
 * Binding for auto_search_layout.xml.
 */
public abstract class AutoSearchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView resultsList;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout inputLayout;
  /**
   * Both views arrive already cast by the subclass; the fields are final, so they stay fixed for
   * the binding's life.
   */
  protected AutoSearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView resultsList, com.google.android.material.textfield.TextInputLayout inputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputLayout = inputLayout;
    this.resultsList = resultsList;
  }

  @NonNull
  public static AutoSearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AutoSearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AutoSearchLayoutBinding>inflateInternal(inflater, R.layout.d0, root, attachToRoot, component);
  }

  @NonNull
  public static AutoSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AutoSearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AutoSearchLayoutBinding>inflateInternal(inflater, R.layout.d0, null, false, component);
  }

  /**
   * view is expected to be the root view of R.layout.d0; the base result is cast to this type.
   */
  public static AutoSearchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AutoSearchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AutoSearchLayoutBinding)bind(component, view, R.layout.d0);
  }
}
