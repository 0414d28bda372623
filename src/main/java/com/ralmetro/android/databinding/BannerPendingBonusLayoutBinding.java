/*
 * Declares the typed holder for a layout exposing five views by id: a LinearLayout, three
 * TextViews and a ProgressBar. The concrete subclass finds them once and hands them to the
 * protected constructor, after which the public final fields are how callers reach them. The
 * static factories inflate or bind the layout R.layout.i0 and differ only in whether they supply
 * DataBindingUtil's default component.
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
 * Binding for banner_pending_bonus_layout.xml.
 */
public abstract class BannerPendingBonusLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView amountText;

  @NonNull
  public final android.widget.TextView statusText;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  /**
   * Arguments arrive in the subclass's slot order 1 to 5; because three share the TextView type,
   * swapping any of them would still compile but would point titleText, amountText or statusText
   * at the wrong view.
   */
  protected BannerPendingBonusLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout rootLayout, android.widget.TextView titleText, android.widget.TextView amountText, android.widget.TextView statusText, android.widget.ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.amountText = amountText;
    this.statusText = statusText;
    this.progressBar = progressBar;
  }

  @NonNull
  public static BannerPendingBonusLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerPendingBonusLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates a new view tree on each call; with attachToRoot false the caller adds the returned
    // root to root itself.
    return ViewDataBinding.<BannerPendingBonusLayoutBinding>inflateInternal(inflater, R.layout.i0, root, attachToRoot, component);
  }

  @NonNull
  public static BannerPendingBonusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerPendingBonusLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BannerPendingBonusLayoutBinding>inflateInternal(inflater, R.layout.i0, null, false, component);
  }

  public static BannerPendingBonusLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BannerPendingBonusLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (BannerPendingBonusLayoutBinding)bind(component, view, R.layout.i0);
  }
}
