/*
 * Declares typed references to the insights layout: a ViewPager2, a TabLayout and the included
 * toolbar section, which is held as its own binding. The static factories inflate R.layout.k5 or
 * attach to a view already inflated from it, with each plain overload passing the default
 * component to its deprecated twin. Every field is final and is set once by the subclass
 * constructor.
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
 * Binding for fragment_insights.xml.
 */
public abstract class FragmentInsightsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  /**
   * Binding of the included toolbar section; its own fields give access to its views.
   */
  @NonNull
  public final ToolbarSectionBinding toolbarSection;

  protected FragmentInsightsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.viewpager2.widget.ViewPager2 viewPager, com.google.android.material.tabs.TabLayout tabLayout, ToolbarSectionBinding toolbarSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.toolbarSection = toolbarSection;
  }

  @NonNull
  public static FragmentInsightsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root lends layout parameters, and with attachToRoot true the tree is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInsightsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInsightsBinding>inflateInternal(inflater, R.layout.k5, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInsightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInsightsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent and no attach, so the returned root carries no container layout parameters.
    return ViewDataBinding.<FragmentInsightsBinding>inflateInternal(inflater, R.layout.k5, null, false, component);
  }

  public static FragmentInsightsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInsightsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view inflated from R.layout.k5.
    return (FragmentInsightsBinding)bind(component, view, R.layout.k5);
  }
}
