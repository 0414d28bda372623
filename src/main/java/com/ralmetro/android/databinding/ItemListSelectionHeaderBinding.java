/*
 * Declares the header row of a selection list: a bindable SelectableListItem.Header model with an
 * abstract setter and a plain getter, plus static factories that inflate or bind the header
 * layout. Only a subclass writes mHeader, so getHeader returns whatever was last set, or null
 * before any set.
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

import ua.ralnorex.cosmos.ui.listselection.SelectableListItem;

/**
 * Binding for item_list_selection_header.xml.
 */
public abstract class ItemListSelectionHeaderBinding extends ViewDataBinding {
  @Bindable
  protected SelectableListItem.Header mHeader;

  protected ItemListSelectionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation in this package stores the header, marks it dirty and asks for a rebind, so
   * the views change only at the next binding pass.
   */
  public abstract void setHeader(@Nullable SelectableListItem.Header header);

  @Nullable
  public SelectableListItem.Header getHeader() {
    return mHeader;
  }

  @NonNull
  public static ItemListSelectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListSelectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, the parent's layout params apply but the row is not
    // added to it.
    return ViewDataBinding.<ItemListSelectionHeaderBinding>inflateInternal(inflater, R.layout.ta, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListSelectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListSelectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemListSelectionHeaderBinding>inflateInternal(inflater, R.layout.ta, null, false, component);
  }

  public static ItemListSelectionHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListSelectionHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this header layout.
    return (ItemListSelectionHeaderBinding)bind(component, view, R.layout.ta);
  }
}
