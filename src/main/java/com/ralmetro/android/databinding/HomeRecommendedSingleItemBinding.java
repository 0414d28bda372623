/*
 * Creates bindings for R.layout.Y8 that expose nine views: four TextViews, two ImageViews, a
 * LinearLayout container and two fields typed only as View. The constructor stores all nine in
 * final fields, in a fixed argument order that the Impl class matches slot by slot. The plain
 * inflate and bind overloads pass DataBindingUtil's default component to deprecated twins, which
 * create the instance through ViewDataBinding.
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
 * Binding for home_recommended_single_item.xml.
 */
public abstract class HomeRecommendedSingleItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView textView3;

  @NonNull
  public final android.widget.TextView textView5;

  @NonNull
  public final android.widget.TextView textView4;

  @NonNull
  public final android.widget.ImageView imageView2;

  /**
   * Typed as View, not ImageView, so callers must cast before using image methods.
   */
  @NonNull
  public final android.view.View imageView1;

  /**
   * LinearLayout found by the container id; the Impl reads it from slot 6.
   */
  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final android.widget.TextView textView1;

  /**
   * Typed as View, not TextView, so callers must cast before setting text.
   */
  @NonNull
  public final android.view.View textView2;

  @NonNull
  public final android.widget.ImageView imageView3;

  /**
   * The order is not numeric (textView3, textView5, textView4, ...); it must match the Impl casts,
   * because swapping two TextViews would compile but wire the wrong views.
   */
  protected HomeRecommendedSingleItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView textView3, android.widget.TextView textView5, android.widget.TextView textView4, android.widget.ImageView imageView2, android.view.View imageView1, android.widget.LinearLayout container, android.widget.TextView textView1, android.view.View textView2, android.widget.ImageView imageView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.textView4 = textView4;
    this.imageView2 = imageView2;
    this.imageView1 = imageView1;
    this.container = container;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.imageView3 = imageView3;
  }

  @NonNull
  public static HomeRecommendedSingleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is read on every call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeRecommendedSingleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false uses root only for layout params.
    return ViewDataBinding.<HomeRecommendedSingleItemBinding>inflateInternal(inflater, R.layout.Y8, root, attachToRoot, component);
  }

  @NonNull
  public static HomeRecommendedSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeRecommendedSingleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give a detached view without parent layout params.
    return ViewDataBinding.<HomeRecommendedSingleItemBinding>inflateInternal(inflater, R.layout.Y8, null, false, component);
  }

  public static HomeRecommendedSingleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeRecommendedSingleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.Y8.
    return (HomeRecommendedSingleItemBinding)bind(component, view, R.layout.Y8);
  }
}
