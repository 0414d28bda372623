/*
 * Declares the binding type for a layout with no exposed child views, along with the static
 * factories that create or attach it. Inflation goes through ViewDataBinding.inflateInternal and
 * binding through ViewDataBinding's bind, both with R.layout.c9. Overloads lacking a component
 * pass DataBindingUtil.getDefaultComponent().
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
 * Binding for home_tc_article_list_eu_item.xml.
 */
public abstract class HomeTcArticleListEuItemBinding extends ViewDataBinding {
  /**
   * Only the root exists for this layout, so callers reach it through getRoot().
   */
  protected HomeTcArticleListEuItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HomeTcArticleListEuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTcArticleListEuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to the parent at once. With false, the parent only
    // supplies layout parameters.
    return ViewDataBinding.<HomeTcArticleListEuItemBinding>inflateInternal(inflater, R.layout.c9, root, attachToRoot, component);
  }

  @NonNull
  public static HomeTcArticleListEuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTcArticleListEuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the caller must attach the returned root.
    return ViewDataBinding.<HomeTcArticleListEuItemBinding>inflateInternal(inflater, R.layout.c9, null, false, component);
  }

  public static HomeTcArticleListEuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTcArticleListEuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result, so the view must come from this layout.
    return (HomeTcArticleListEuItemBinding)bind(component, view, R.layout.c9);
  }
}
