/*
 * Creates bindings for R.layout.V8 that expose a TabLayout, a ViewPager2 and a title TextView. The
 * three views are fixed in final fields by the constructor, so callers can pair the tabs with the
 * pager and set the title without looking views up. The plain inflate and bind overloads pass
 * DataBindingUtil's default component to deprecated twins, which create the instance through
 * ViewDataBinding.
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
 * Binding for home_rankings_item.xml.
 */
public abstract class HomeRankingsItemBinding extends ViewDataBinding {
  /**
   * Holds the tab strip; it is non-null only if R.layout.V8 has a view with the tab_layout id.
   */
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  /**
   * Holds the paged view that sits beside tabLayout in the same layout.
   */
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 pager;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * Arguments come in the order tabLayout, pager, titleText; the Impl constructor casts its slots
   * 1, 2 and 3 to match.
   */
  protected HomeRankingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager2.widget.ViewPager2 pager, android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.pager = pager;
    this.titleText = titleText;
  }

  @NonNull
  public static HomeRankingsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is read on every call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeRankingsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false uses root only for layout params.
    return ViewDataBinding.<HomeRankingsItemBinding>inflateInternal(inflater, R.layout.V8, root, attachToRoot, component);
  }

  @NonNull
  public static HomeRankingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeRankingsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give a detached view without parent layout params.
    return ViewDataBinding.<HomeRankingsItemBinding>inflateInternal(inflater, R.layout.V8, null, false, component);
  }

  public static HomeRankingsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeRankingsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.V8.
    return (HomeRankingsItemBinding)bind(component, view, R.layout.V8);
  }
}
