/*
 * Base binding for layout R.layout.fh. It exposes six views (three icons, the root LinearLayout
 * and two text views) and one bindable SortItem. Callers get an instance from the static
 * factories, which all end in inflateInternal or the library's bind with that layout id, and then
 * pass an item to setSortItem. getSortItem returns only the stored field, so a subclass's
 * setSortItem must store its value in mSortItem for the getter to return it.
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
 * Binding for sort_list_item.xml; its Impl subclass binds sortItem onto the views.
 */
public abstract class SortListItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView secondIcon;

  @NonNull
  public final android.widget.ImageView firstIcon;

  @NonNull
  public final android.widget.ImageView thirdIcon;

  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView titleText;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView valueText;

  /**
   * Observable property read by getSortItem; it stays null until something assigns it.
   */
  @Bindable
  protected ua.ralnorex.cosmos.ui.instruments.adapter.SortItem mSortItem;

  /**
   * Stores the views positionally, so the argument order used by a subclass must match this
   * parameter order.
   */
  protected SortListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView secondIcon, android.widget.ImageView firstIcon, android.widget.ImageView thirdIcon, android.widget.LinearLayout rootLayout, com.google.android.material.textview.MaterialTextView titleText, com.google.android.material.textview.MaterialTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.secondIcon = secondIcon;
    this.firstIcon = firstIcon;
    this.thirdIcon = thirdIcon;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  /**
   * Left to the subclass; the parameter may be null.
   */
  public abstract void setSortItem(@Nullable ua.ralnorex.cosmos.ui.instruments.adapter.SortItem sortItem);

  @Nullable
  public ua.ralnorex.cosmos.ui.instruments.adapter.SortItem getSortItem() {
    // Returns null when no item has been stored.
    return mSortItem;
  }

  @NonNull
  public static SortListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SortListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false only uses root for layout parameters.
    return ViewDataBinding.<SortListItemBinding>inflateInternal(inflater, R.layout.fh, root, attachToRoot, component);
  }

  @NonNull
  public static SortListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SortListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the returned root is detached.
    return ViewDataBinding.<SortListItemBinding>inflateInternal(inflater, R.layout.fh, null, false, component);
  }

  public static SortListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SortListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library builds for the view before the cast.
    return (SortListItemBinding)bind(component, view, R.layout.fh);
  }
}
