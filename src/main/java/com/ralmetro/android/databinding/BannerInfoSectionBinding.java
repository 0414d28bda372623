/*
 * Exposes two TextViews, titleText and descriptionText, for the layout R.layout.f0, with static
 * ways to inflate it or wrap an existing view. The inflate forms without a component add
 * DataBindingUtil.getDefaultComponent() and hand off to the deprecated forms that take one, which
 * call ViewDataBinding.inflateInternal; bind likewise casts what the base bind returns.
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
 * Binding for banner_info_section.xml.
 */
public abstract class BannerInfoSectionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView descriptionText;

  /**
   * titleText comes first and descriptionText second, matching slots 1 and 2 that the subclass
   * passes.
   */
  protected BannerInfoSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView titleText, android.widget.TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  @NonNull
  public static BannerInfoSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerInfoSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BannerInfoSectionBinding>inflateInternal(inflater, R.layout.f0, root, attachToRoot, component);
  }

  @NonNull
  public static BannerInfoSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerInfoSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BannerInfoSectionBinding>inflateInternal(inflater, R.layout.f0, null, false, component);
  }

  public static BannerInfoSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BannerInfoSectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (BannerInfoSectionBinding)bind(component, view, R.layout.f0);
  }
}
