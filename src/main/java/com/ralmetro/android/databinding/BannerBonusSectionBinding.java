/*
 * Exposes a ProgressBar and four TextViews, footerText, titleText, valueText and subtitleText, for
 * the layout R.layout.e0, with static inflate and bind factories. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with that layout, and the ones taking no parent pass null and
 * false. Each bind overload casts what the base bind returns for an existing view. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent(); those taking one are marked
 * deprecated.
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
 * Binding for banner_bonus_section.xml.
 */
public abstract class BannerBonusSectionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.TextView footerText;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView valueText;

  @NonNull
  public final android.widget.TextView subtitleText;

  /**
   * The five views are matched by position to slots 1 to 5 that the subclass reads, so swapping
   * two TextView arguments would still compile but bind the wrong view to a field.
   */
  protected BannerBonusSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ProgressBar progressBar, android.widget.TextView footerText, android.widget.TextView titleText, android.widget.TextView valueText, android.widget.TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.footerText = footerText;
    this.titleText = titleText;
    this.valueText = valueText;
    this.subtitleText = subtitleText;
  }

  /**
   * attachToRoot true adds the inflated view to root; false only uses root to resolve the layout
   * params.
   */
  @NonNull
  public static BannerBonusSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerBonusSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BannerBonusSectionBinding>inflateInternal(inflater, R.layout.e0, root, attachToRoot, component);
  }

  @NonNull
  public static BannerBonusSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerBonusSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BannerBonusSectionBinding>inflateInternal(inflater, R.layout.e0, null, false, component);
  }

  public static BannerBonusSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BannerBonusSectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (BannerBonusSectionBinding)bind(component, view, R.layout.e0);
  }
}
