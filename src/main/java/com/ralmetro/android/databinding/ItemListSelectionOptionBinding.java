/*
 * Declares the option row of a selection list: handles for a divider, a row background, an icon
 * image and a selection indicator, a bindable SelectableListItem.Option model, and static
 * factories that inflate or bind the option layout. The constructor stores the four views a
 * subclass passes in, and setOption is left abstract for that subclass to apply the model.
 * getOption returns the stored option, which stays null until a subclass writes it.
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
 * Binding for item_list_selection_option.xml; its Impl subclass binds option onto the views.
 */
public abstract class ItemListSelectionOptionBinding extends ViewDataBinding {
  /**
   * The four view fields are final and set once in the constructor, so they keep pointing at the
   * same views for the life of the binding.
   */
  @NonNull
  public final android.view.View divider;

  @NonNull
  public final android.view.View rowBackground;

  @NonNull
  public final android.widget.ImageView iconView;

  @NonNull
  public final android.view.View selectionIndicator;

  @Bindable
  protected SelectableListItem.Option option;

  protected ItemListSelectionOptionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View divider, android.view.View rowBackground, android.widget.ImageView iconView, android.view.View selectionIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.rowBackground = rowBackground;
    this.iconView = iconView;
    this.selectionIndicator = selectionIndicator;
  }

  /**
   * Abstract, so any instance must be a subclass that decides how the option reaches the views.
   */
  public abstract void setOption(@Nullable SelectableListItem.Option option);

  @Nullable
  public SelectableListItem.Option getOption() {
    return option;
  }

  @NonNull
  public static ItemListSelectionOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component; the overload with a component argument is
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListSelectionOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListSelectionOptionBinding>inflateInternal(inflater, R.layout.ua, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListSelectionOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListSelectionOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the row is inflated unattached, and the caller must add it to a parent.
    return ViewDataBinding.<ItemListSelectionOptionBinding>inflateInternal(inflater, R.layout.ua, null, false, component);
  }

  public static ItemListSelectionOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListSelectionOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this option layout.
    return (ItemListSelectionOptionBinding)bind(component, view, R.layout.ua);
  }
}
