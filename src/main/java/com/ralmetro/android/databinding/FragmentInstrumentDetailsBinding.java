/*
 * Holds typed references to the views of one inflated layout: an included toolbar binding, a pager
 * and a tab strip. It also offers static factories that create the binding. Callers either inflate
 * the layout with inflate, which returns the concrete subclass the data binding library picks, or
 * wrap an already inflated view with bind. The overloads without a component argument pass
 * DataBindingUtil's default component on to the deprecated overloads, and only those deprecated
 * overloads name the layout resource.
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
 * Binding for fragment_instrument_details.xml.
 */
public abstract class FragmentInstrumentDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarSectionBinding toolbarSection;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  /**
   * The concrete subclass calls this after mapping the view tree. The local field count is the
   * number of observable slots that subclass tracks, and it goes to the base class unchanged.
   */
  protected FragmentInstrumentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, ToolbarSectionBinding toolbarSection, androidx.viewpager2.widget.ViewPager2 viewPager, com.google.android.material.tabs.TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarSection = toolbarSection;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static FragmentInstrumentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInstrumentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding bound to its root. When
    // attachToRoot is false, the parent only supplies layout parameters and the tree is not added
    // to it.
    return ViewDataBinding.<FragmentInstrumentDetailsBinding>inflateInternal(inflater, R.layout.m5, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInstrumentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInstrumentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and nothing is attached, so the caller must add the returned root view to
    // a container itself.
    return ViewDataBinding.<FragmentInstrumentDetailsBinding>inflateInternal(inflater, R.layout.m5, null, false, component);
  }

  public static FragmentInstrumentDetailsBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, instead of inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInstrumentDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInstrumentDetailsBinding)bind(component, view, R.layout.m5);
  }
}
