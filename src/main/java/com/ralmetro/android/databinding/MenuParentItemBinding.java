/*
 * Exposes the four views of layout R.layout.oc as final fields: a content LinearLayout, an icon
 * ImageView, a title TextView and an arrow ImageView. It also offers static factories that inflate
 * or bind that layout. All factories pass R.layout.oc to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, and the binding library returns the concrete subclass. That subclass finds
 * the views and hands them to the protected constructor.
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
 * Binding for menu_parent_item.xml.
 */
public abstract class MenuParentItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout contentLayout;

  @NonNull
  public final android.widget.ImageView iconImage;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.ImageView arrowImage;

  /**
   * Called only by subclasses once the four views are found. The order of the arguments must match
   * the parameters, because the subclass passes them by slot index.
   */
  protected MenuParentItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout contentLayout, android.widget.ImageView iconImage, android.widget.TextView titleText, android.widget.ImageView arrowImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.arrowImage = arrowImage;
  }

  @NonNull
  public static MenuParentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil, so callers never have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuParentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MenuParentItemBinding>inflateInternal(inflater, R.layout.oc, root, attachToRoot, component);
  }

  @NonNull
  public static MenuParentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuParentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the returned root stands alone, and the caller must add it to
    // a hierarchy.
    return ViewDataBinding.<MenuParentItemBinding>inflateInternal(inflater, R.layout.oc, null, false, component);
  }

  public static MenuParentItemBinding bind(@NonNull View view) {
    // Wraps an existing view tree from R.layout.oc instead of inflating a new one. It uses the
    // default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuParentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.oc, because the layout id chooses which binding class the
    // library builds.
    return (MenuParentItemBinding)bind(component, view, R.layout.oc);
  }
}
