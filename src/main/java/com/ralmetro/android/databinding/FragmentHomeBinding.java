/*
 * Declares typed references to the views of the home layout and the static factories that create
 * them, either by inflating R.layout.g5 or by attaching to a view already inflated from it. Each
 * factory without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * deprecated twin, which calls into ViewDataBinding, so every path ends in the same library call
 * with the same layout id. The fields are final and are set once, by the constructor a subclass
 * calls with the views it found in the inflated tree.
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
 * Binding for fragment_home.xml.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * Binding of the included toolbar section layout rather than a plain view; the views inside it
   * are reached through its own fields.
   */
  @NonNull
  public final ToolbarSectionBinding toolbarSection;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.LinearLayout constraintContainer;

  @NonNull
  public final android.widget.LinearLayout linearContainer;

  @NonNull
  public final android.widget.ImageView firstImage;

  @NonNull
  public final android.widget.TextView subtitleText;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  /**
   * _localFieldCount sizes the table of observed fields that the base class keeps, and the
   * subclass chooses the count.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, ToolbarSectionBinding toolbarSection, android.widget.TextView titleText, android.widget.LinearLayout constraintContainer, android.widget.LinearLayout linearContainer, android.widget.ImageView firstImage, android.widget.TextView subtitleText, androidx.viewpager2.widget.ViewPager2 viewPager, com.google.android.material.tabs.TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarSection = toolbarSection;
    this.titleText = titleText;
    this.constraintContainer = constraintContainer;
    this.linearContainer = linearContainer;
    this.firstImage = firstImage;
    this.subtitleText = subtitleText;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }

  /**
   * As with LayoutInflater, root supplies layout parameters, and when attachToRoot is true the new
   * tree is also added to it.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.g5, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and no attach, so the returned root carries no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.g5, null, false, component);
  }

  /**
   * Wraps a view already inflated from R.layout.g5 instead of inflating a new one.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeBinding)bind(component, view, R.layout.g5);
  }
}
