/*
 * Gives typed access to the views of the R.layout.m8 layout. Callers get an instance by inflating
 * that layout or by wrapping a view tree already inflated from it, then read the nine public view
 * fields directly. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.m8. The overloads that take no component fill it in from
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
 * Binding for home_category_tabs_list_item.xml.
 */
public abstract class HomeCategoryTabsListItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView label;

  @NonNull
  public final android.widget.TextView subtitle;

  @NonNull
  public final android.widget.CheckBox checkBox;

  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final android.widget.TextView instrumentName;

  @NonNull
  public final android.widget.TextView instrumentPrice;

  @NonNull
  public final android.widget.TextView instrumentChange;

  @NonNull
  public final android.widget.CheckBox selectionCheckBox;

  /**
   * Receives the views the concrete subclass has already located, in the same order as the fields.
   * Because the fields are final, these references stay fixed for the life of the binding.
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected HomeCategoryTabsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView title, android.widget.TextView label, android.widget.TextView subtitle, android.widget.CheckBox checkBox, android.widget.LinearLayout container, android.widget.TextView instrumentName, android.widget.TextView instrumentPrice, android.widget.TextView instrumentChange, android.widget.CheckBox selectionCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.label = label;
    this.subtitle = subtitle;
    this.checkBox = checkBox;
    this.container = container;
    this.instrumentName = instrumentName;
    this.instrumentPrice = instrumentPrice;
    this.instrumentChange = instrumentChange;
    this.selectionCheckBox = selectionCheckBox;
  }

  /**
   * Inflates R.layout.m8 with the default binding component. When attachToRoot is false, root only
   * supplies layout parameters, and the caller must add the returned root view to a parent itself.
   */
  @NonNull
  public static HomeCategoryTabsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCategoryTabsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeCategoryTabsListItemBinding>inflateInternal(inflater, R.layout.m8, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the root element are not turned into
   * layout parameters. Use the three-argument form when the view will be placed in a known
   * ViewGroup.
   */
  @NonNull
  public static HomeCategoryTabsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCategoryTabsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeCategoryTabsListItemBinding>inflateInternal(inflater, R.layout.m8, null, false, component);
  }

  /**
   * Wraps a view already inflated from R.layout.m8, using the default component. The view passed
   * must be the root of that layout.
   */
  public static HomeCategoryTabsListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeCategoryTabsListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeCategoryTabsListItemBinding)bind(component, view, R.layout.m8);
  }
}
