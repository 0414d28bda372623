/*
 * Declares a holder for a tab layout that exposes two text views, an icon, a plain view and a
 * title text view, with no variables. Static factories inflate R.layout.k8 or bind an existing
 * view; overloads without a component fill in DataBindingUtil.getDefaultComponent().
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
 * Binding for home_category_tabs_custom_tab.xml.
 */
public abstract class HomeCategoryTabsCustomTabBinding extends ViewDataBinding {
  /**
   * All five view fields are final and assigned once from the subclass's mapped view array; no
   * variable drives them here.
   */
  @NonNull
  public final android.widget.TextView tabText;

  @NonNull
  public final android.widget.ImageView tabIcon;

  /**
   * Typed as a plain View, so only View methods such as visibility are available without a cast.
   */
  @NonNull
  public final android.view.View tabDotBadge;

  @NonNull
  public final android.widget.TextView tabGoldBadge;

  @NonNull
  public final android.widget.TextView tabTitle;

  /**
   * Parameter order must match the order the subclass passes its array slots, from tab_text at
   * slot 1 to tab_title at slot 5.
   */
  protected HomeCategoryTabsCustomTabBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tabText, android.widget.ImageView tabIcon, android.view.View tabDotBadge, android.widget.TextView tabGoldBadge, android.widget.TextView tabTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabText = tabText;
    this.tabIcon = tabIcon;
    this.tabDotBadge = tabDotBadge;
    this.tabGoldBadge = tabGoldBadge;
    this.tabTitle = tabTitle;
  }

  @NonNull
  public static HomeCategoryTabsCustomTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCategoryTabsCustomTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree joins root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<HomeCategoryTabsCustomTabBinding>inflateInternal(inflater, R.layout.k8, root, attachToRoot, component);
  }

  @NonNull
  public static HomeCategoryTabsCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCategoryTabsCustomTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached with no parent.
    return ViewDataBinding.<HomeCategoryTabsCustomTabBinding>inflateInternal(inflater, R.layout.k8, null, false, component);
  }

  public static HomeCategoryTabsCustomTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeCategoryTabsCustomTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.k8 for the cast to succeed.
    return (HomeCategoryTabsCustomTabBinding)bind(component, view, R.layout.k8);
  }
}
