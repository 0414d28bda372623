/*
 * Declares a holder for a layout pairing a ViewPager2 with a Material TabLayout, with no
 * variables. Static factories inflate R.layout.l8 or bind an existing view, and overloads without
 * a component fill in DataBindingUtil.getDefaultComponent().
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
 * Binding for home_category_tabs_item.xml.
 */
public abstract class HomeCategoryTabsItemBinding extends ViewDataBinding {
  /**
   * Both views are final and set once from the mapped array; this type does not link tabLayout to
   * viewPager, it only exposes them.
   */
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  /**
   * View arguments must arrive in the order viewPager then tabLayout, matching slots 1 and 2 of
   * the subclass's array.
   */
  protected HomeCategoryTabsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.viewpager2.widget.ViewPager2 viewPager, com.google.android.material.tabs.TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static HomeCategoryTabsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCategoryTabsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root only lends layout parameters unless attachToRoot is true.
    return ViewDataBinding.<HomeCategoryTabsItemBinding>inflateInternal(inflater, R.layout.l8, root, attachToRoot, component);
  }

  @NonNull
  public static HomeCategoryTabsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCategoryTabsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and leaves the root detached.
    return ViewDataBinding.<HomeCategoryTabsItemBinding>inflateInternal(inflater, R.layout.l8, null, false, component);
  }

  public static HomeCategoryTabsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeCategoryTabsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the view, so the view must come from R.layout.l8.
    return (HomeCategoryTabsItemBinding)bind(component, view, R.layout.l8);
  }
}
