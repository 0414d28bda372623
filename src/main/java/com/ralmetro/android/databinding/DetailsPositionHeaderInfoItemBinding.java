/*
 * Typed handle for layout R.layout.m2 with one bindable String variable, title, and no view fields
 * exposed. getTitle returns the last stored value, while setTitle is left to the subclass, which
 * stores it and schedules the text update. Every inflate and bind overload uses the same layout
 * id, and the component defaults to DataBindingUtil.getDefaultComponent().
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
 * Binding for details_position_header_info_item.xml; its Impl subclass binds title onto the views.
 */
public abstract class DetailsPositionHeaderInfoItemBinding extends ViewDataBinding {
  @Bindable
  protected java.lang.String mTitle;

  protected DetailsPositionHeaderInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the value in mTitle, because getTitle reads that field.
   */
  public abstract void setTitle(@Nullable java.lang.String title);

  @Nullable
  public java.lang.String getTitle() {
    return mTitle;
  }

  @NonNull
  public static DetailsPositionHeaderInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailsPositionHeaderInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false and root is non-null, root only supplies layout params for the
    // new view.
    return ViewDataBinding.<DetailsPositionHeaderInfoItemBinding>inflateInternal(inflater, R.layout.m2, root, attachToRoot, component);
  }

  @NonNull
  public static DetailsPositionHeaderInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailsPositionHeaderInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the inflated root detached and without parent layout params.
    return ViewDataBinding.<DetailsPositionHeaderInfoItemBinding>inflateInternal(inflater, R.layout.m2, null, false, component);
  }

  public static DetailsPositionHeaderInfoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailsPositionHeaderInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an R.layout.m2 inflation for the lookup to yield this type.
    return (DetailsPositionHeaderInfoItemBinding)bind(component, view, R.layout.m2);
  }
}
