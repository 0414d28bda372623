/*
 * Declares typed references to the older home layout, including two included banner layouts held
 * as their own bindings, and one bindable variable, mModel. The static factories inflate
 * R.layout.h5 or attach to a view already inflated from it, and each plain overload passes the
 * default component to its deprecated twin. setModel is abstract, so the subclass stores a model
 * and schedules a rebind, while getModel only reads mModel back.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

/**
 * Binding for fragment_home_old.xml; its Impl subclass binds model onto the views.
 */
public abstract class FragmentHomeOldBinding extends ViewDataBinding {
  @NonNull
  public final ua.gartevan.cosmos.ui.custom.expandabletoolbar.ExpandableToolbar toolbar;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * Binding for the included banner layout; its views are reached through its own fields.
   */
  @NonNull
  public final CosmosBannerLayoutBinding bannerLayout;

  @NonNull
  public final BannerPendingBonusLayoutBinding pendingBonusLayout;

  @Bindable
  protected ua.gartevan.cosmos.ui.home.OldHomeViewModel mModel;

  protected FragmentHomeOldBinding(Object _bindingComponent, View _root, int _localFieldCount, ua.gartevan.cosmos.ui.custom.expandabletoolbar.ExpandableToolbar toolbar, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager2.widget.ViewPager2 viewPager, CosmosBannerLayoutBinding bannerLayout, BannerPendingBonusLayoutBinding pendingBonusLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.bannerLayout = bannerLayout;
    this.pendingBonusLayout = pendingBonusLayout;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind.
   */
  public abstract void setModel(@Nullable ua.gartevan.cosmos.ui.home.OldHomeViewModel model);

  @Nullable
  public ua.gartevan.cosmos.ui.home.OldHomeViewModel getModel() {
    return mModel;
  }

  /**
   * With attachToRoot false, root only lends layout parameters; with true, the inflated tree is
   * also added to it.
   */
  @NonNull
  public static FragmentHomeOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeOldBinding>inflateInternal(inflater, R.layout.h5, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so no layout parameters come from a container.
    return ViewDataBinding.<FragmentHomeOldBinding>inflateInternal(inflater, R.layout.h5, null, false, component);
  }

  public static FragmentHomeOldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeOldBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result for an existing view of R.layout.h5 to this type.
    return (FragmentHomeOldBinding)bind(component, view, R.layout.h5);
  }
}
