/*
 * Gives typed access to five views of the R.layout.p8 layout: two LinearLayouts, two ImageViews
 * and a ViewPager2. Callers obtain an instance by inflating R.layout.p8 through
 * ViewDataBinding.inflateInternal or by binding an already inflated tree through
 * ViewDataBinding.bind. The overloads that omit a component pass
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for home_crypto_banner_item.xml.
 */
public abstract class HomeCryptoBannerItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout contentLayout;

  @NonNull
  public final android.widget.ImageView leftImage;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 bannerPager;

  @NonNull
  public final android.widget.ImageView rightImage;

  @NonNull
  public final android.widget.LinearLayout indicatorLayout;

  /**
   * Stores the views found by the subclass in parameter order. The fields are final, so
   * bannerPager and the other views stay the same objects for the binding's life.
   */
  protected HomeCryptoBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout contentLayout, android.widget.ImageView leftImage, androidx.viewpager2.widget.ViewPager2 bannerPager, android.widget.ImageView rightImage, android.widget.LinearLayout indicatorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.leftImage = leftImage;
    this.bannerPager = bannerPager;
    this.rightImage = rightImage;
    this.indicatorLayout = indicatorLayout;
  }

  /**
   * Inflates with the default component. When attachToRoot is false, root only provides layout
   * parameters and the caller adds the returned root itself.
   */
  @NonNull
  public static HomeCryptoBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCryptoBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeCryptoBannerItemBinding>inflateInternal(inflater, R.layout.p8, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes produce no layout parameters.
   */
  @NonNull
  public static HomeCryptoBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCryptoBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeCryptoBannerItemBinding>inflateInternal(inflater, R.layout.p8, null, false, component);
  }

  /**
   * The view must be the root of an R.layout.p8 tree; uses the default component.
   */
  public static HomeCryptoBannerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeCryptoBannerItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeCryptoBannerItemBinding)bind(component, view, R.layout.p8);
  }
}
