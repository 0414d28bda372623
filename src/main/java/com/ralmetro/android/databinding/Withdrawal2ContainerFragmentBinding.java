/*
 * Base binding for the container layout R.layout.lj, which exposes a ViewPager2, a Toolbar and a
 * TabLayout and declares no variables. The static inflate overloads create the hierarchy and can
 * attach it to a parent. bind wraps a view that is already inflated and casts the result to this
 * type. Overloads without a component use DataBindingUtil.getDefaultComponent(), and the
 * deprecated overloads take the component directly. The binding only holds the three views, and
 * any wiring between them is left to its caller.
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
 * Binding for withdrawal2_container_fragment.xml.
 */
public abstract class Withdrawal2ContainerFragmentBinding extends ViewDataBinding {
  /**
   * The binding does not set an adapter on the pager.
   */
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 pager;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * This type does not link the TabLayout to pager.
   */
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  /**
   * The subclass passes the three views in this order: pager, toolbar, tabLayout.
   */
  protected Withdrawal2ContainerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.viewpager2.widget.ViewPager2 pager, androidx.appcompat.widget.Toolbar toolbar, com.google.android.material.tabs.TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static Withdrawal2ContainerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Chooses the default component so that callers never need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Withdrawal2ContainerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params. The view is added to root only when attachToRoot is
    // true.
    return ViewDataBinding.<Withdrawal2ContainerFragmentBinding>inflateInternal(inflater, R.layout.lj, root, attachToRoot, component);
  }

  @NonNull
  public static Withdrawal2ContainerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Withdrawal2ContainerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and no attach, so the container comes back detached.
    return ViewDataBinding.<Withdrawal2ContainerFragmentBinding>inflateInternal(inflater, R.layout.lj, null, false, component);
  }

  public static Withdrawal2ContainerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Withdrawal2ContainerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of an R.layout.lj hierarchy.
    return (Withdrawal2ContainerFragmentBinding)bind(component, view, R.layout.lj);
  }
}
