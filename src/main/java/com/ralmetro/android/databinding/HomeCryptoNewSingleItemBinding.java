/*
 * Declares a binding for R.layout.u8 that exposes six views, three ImageViews and three TextViews,
 * plus one bindable item of type InstrumentsCategoryListItem. The views are handed in once through
 * the constructor and kept in final fields. The item lives in a protected field that only
 * subclasses write, through the abstract setItem, while getItem reads it back. Static inflate and
 * bind overloads create or attach an instance, and the plain overloads pass DataBindingUtil's
 * default component to their deprecated twins.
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
 * Binding for home_crypto_new_single_item.xml; its Impl subclass binds item onto the views.
 */
public abstract class HomeCryptoNewSingleItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageView;

  @NonNull
  public final android.widget.ImageView imageView2;

  @NonNull
  public final android.widget.TextView priceView;

  @NonNull
  public final android.widget.TextView titleView;

  @NonNull
  public final android.widget.ImageView imageView3;

  @NonNull
  public final android.widget.TextView diffView;

  @Bindable
  protected ua.ralnorex.cosmos.ui.home.items.InstrumentsCategoryListItem item;

  /**
   * Arguments match the field order; swapping two of the same type, such as imageView and
   * imageView3, would still compile but would wire the wrong view.
   */
  protected HomeCryptoNewSingleItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imageView, android.widget.ImageView imageView2, android.widget.TextView priceView, android.widget.TextView titleView, android.widget.ImageView imageView3, android.widget.TextView diffView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.priceView = priceView;
    this.titleView = titleView;
    this.imageView3 = imageView3;
    this.diffView = diffView;
  }

  /**
   * Subclasses store the value and arrange a rebind; the annotation allows null.
   */
  public abstract void setItem(@Nullable ua.ralnorex.cosmos.ui.home.items.InstrumentsCategoryListItem item);

  @Nullable
  public ua.ralnorex.cosmos.ui.home.items.InstrumentsCategoryListItem getItem() {
    // Returns the last item stored, or null before any is set.
    return item;
  }

  @NonNull
  public static HomeCryptoNewSingleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is fetched on every call, so one set later through DataBindingUtil
    // applies to later inflations.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCryptoNewSingleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Any of the six views that is absent from R.layout.u8 would leave the matching non-null field
    // unfilled.
    return ViewDataBinding.<HomeCryptoNewSingleItemBinding>inflateInternal(inflater, R.layout.u8, root, attachToRoot, component);
  }

  @NonNull
  public static HomeCryptoNewSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCryptoNewSingleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give a detached view without parent layout params.
    return ViewDataBinding.<HomeCryptoNewSingleItemBinding>inflateInternal(inflater, R.layout.u8, null, false, component);
  }

  public static HomeCryptoNewSingleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeCryptoNewSingleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.u8.
    return (HomeCryptoNewSingleItemBinding)bind(component, view, R.layout.u8);
  }
}
