/*
 * Exposes the RecyclerView and the two TextViews of the R.layout.n8 layout as final fields. An
 * instance is reached by inflating that layout or by binding a tree already inflated from it.
 * Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.n8.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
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
 * Binding for home_category_tabs_page.xml.
 */
public abstract class HomeCategoryTabsPageBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView emptyText;

  @NonNull
  public final android.widget.TextView headerText;

  /**
   * Stores the views located by the subclass in parameter order. recyclerView, emptyText and
   * headerText cannot be reassigned afterward.
   */
  protected HomeCategoryTabsPageBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView emptyText, android.widget.TextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.headerText = headerText;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller attaches the
   * returned root view itself.
   */
  @NonNull
  public static HomeCategoryTabsPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCategoryTabsPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeCategoryTabsPageBinding>inflateInternal(inflater, R.layout.n8, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root element's layout_ attributes are not applied as layout
   * parameters.
   */
  @NonNull
  public static HomeCategoryTabsPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCategoryTabsPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeCategoryTabsPageBinding>inflateInternal(inflater, R.layout.n8, null, false, component);
  }

  /**
   * Expects the root view of an R.layout.n8 tree and uses the default component.
   */
  public static HomeCategoryTabsPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeCategoryTabsPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeCategoryTabsPageBinding)bind(component, view, R.layout.n8);
  }
}
